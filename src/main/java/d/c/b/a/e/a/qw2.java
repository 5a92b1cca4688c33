/*
 * Interface that extends IInterface and declares no methods of its own.
 */
package d.c.b.a.e.a;

import android.os.IInterface;

public interface qw2 extends IInterface {
}
