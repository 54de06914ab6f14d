/*
 * Resolves each TYPE/NAME argument by reflection over R's nested classes and prints an id as eight
 * hex digits, or an array as a list of them.
 */
import adolf.com.musicviewer.R;

/** Prints the ids in R for each TYPE/NAME argument, such as layout/activity_main. */
public class Lookup {
    public static void main(String[] args) throws IllegalAccessException {
        int status = 0;
        for (String arg : args) {
            Object value = find(arg);
            if (value == null) {
                System.err.println(arg + ": no such resource");
                status = 1;
            } else if (value instanceof int[]) {
                StringBuilder line = new StringBuilder(arg + " =");
                for (int id : (int[]) value) {
                    line.append(String.format(" 0x%08x", id));
                }
                System.out.println(line);
            } else {
                System.out.println(arg + String.format(" = 0x%08x", value));
            }
        }
        // The status stays 0 only if every argument resolved; a miss sets it to 1, but later
        // arguments are still printed.
        System.exit(status);
    }

    private static Object find(String arg) throws IllegalAccessException {
        int slash = arg.indexOf('/');
        // No slash, or a slash at index 0 (an empty type), is treated as an unknown resource.
        if (slash <= 0) {
            return null;
        }
        String typeName = arg.substring(0, slash);
        for (Class<?> type : R.class.getClasses()) {
            if (type.getSimpleName().equals(typeName)) {
                try {
                    return type.getField(arg.substring(slash + 1)).get(null);
                } catch (NoSuchFieldException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
