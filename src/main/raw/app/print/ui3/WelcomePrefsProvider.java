/*
 * Does one of two jobs for a PrintViewModel, chosen by the constructor's second argument. With 0
 * it opens a fixed, private SharedPreferences file from the view model's context; with any other
 * value it calls startCollectors on the view model.
 */
package app.print.ui3;

import android.content.SharedPreferences;

public final class WelcomePrefsProvider implements q7.a {
    public final /* synthetic */ PrintViewModel owner;
    public final /* synthetic */ int classId;

    public WelcomePrefsProvider(PrintViewModel identityTarget, int origEndOffset) {
        this.classId = origEndOffset;
        this.owner = identityTarget;
    }

    @Override
    public final Object invoke() {
        PrintViewModel print_viewmodel;
        SharedPreferences sharedPreferences;

        switch (classId) {
            case 0:
                print_viewmodel = this.owner;

                // Mode 0 is Context.MODE_PRIVATE, and Android returns the same SharedPreferences
                // object for the same name, so repeated invokes share one instance.
                sharedPreferences = print_viewmodel.context.getSharedPreferences("zaltevik_welcome_prefs", 0);
                return sharedPreferences;
            default:
                print_viewmodel = this.owner;

                print_viewmodel.startCollectors();

                return app.core2.I_2.a;
        }
    }
}
