/* Stand-in for the support library's component helper. */
package b.l;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public class a_2 {
    /** Sets the component's enabled state, unless it already has it. */
    public static void E(PackageManager packageManager, ComponentName component, int state) {
        if (packageManager.getComponentEnabledSetting(component) != state) {
            packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
        }
    }
}
