/*
 * Checks the R ids by reflection. Each type's ids must be unique and share one 16-bit prefix under
 * package byte 0x7f, and no two types may share a prefix. Each PullToRefresh_ index must select
 * the attr of the same name.
 */
package adolf.com.musicviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachTypeHoldsDistinctIdsUnderItsOwnTypeByte() throws IllegalAccessException {
        Set<Integer> typePrefixes = new HashSet<>();
        for (Class<?> type : R.class.getClasses()) {
            // Styleable holds arrays and indices rather than ids, so it is skipped.
            if (type == R.styleable.class) {
                continue;
            }
            Set<Integer> ids = new HashSet<>();
            Set<Integer> prefixes = new HashSet<>();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertTrue(type.getSimpleName() + "/" + field.getName() + " repeats an id", ids.add(id));
                // The top 16 bits are the package and type bytes; for example, 0x7f030001 gives
                // prefix 0x7f03.
                prefixes.add(id >>> 16);
            }
            assertEquals(type.getSimpleName() + " mixes type bytes", 1, prefixes.size());
            int prefix = prefixes.iterator().next();
            // Shifting the prefix 0x7f03 right by 8 leaves the package byte 0x7f.
            assertEquals(type.getSimpleName() + " is outside the app's package", 0x7f, prefix >>> 8);
            assertTrue(type.getSimpleName() + " shares a type byte", typePrefixes.add(prefix));
        }
        assertEquals(10, typePrefixes.size());
    }

    @Test
    public void pullToRefreshIndicesPointAtTheirAttributes() throws ReflectiveOperationException {
        String prefix = "PullToRefresh_";
        int indices = 0;
        for (Field field : R.styleable.class.getFields()) {
            // The array field PullToRefresh has no underscore, so only its index fields match.
            if (field.getName().startsWith(prefix)) {
                int attr = R.attr.class.getField(field.getName().substring(prefix.length())).getInt(null);
                assertEquals(field.getName(), attr, R.styleable.PullToRefresh[field.getInt(null)]);
                indices++;
            }
        }
        // The count of prefixed index fields must equal the number of slots in the array.
        assertEquals(R.styleable.PullToRefresh.length, indices);
        assertEquals(R.attr.ptrMode, R.styleable.PullToRefresh[R.styleable.PullToRefresh_ptrMode]);
    }
}
