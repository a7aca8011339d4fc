/*
 * Appends a, b, c and d to the raw list in that order.
 */
package app.billing;

import java.util.ArrayList;

public final class StringListUtils {
    public static void addFour(ArrayList list, String a, String b, String c, String d) {
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
    }
}
