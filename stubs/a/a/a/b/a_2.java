/*
 * Stand-in for the expandable list library's parent item, under the name the app's code gives it.
 */
package a.a.a.b;

import java.util.List;

public interface a_2 {

    /** The children shown beneath the parent while it is expanded. */
    List e();

    /** Whether the parent starts expanded. */
    boolean f();
}
