package androidx.profileinstaller;

import android.content.Context;

import com.czhj.sdk.common.network.Networking;
import com.sigmob.sdk.base.services.b;

/**
 * Shared Runnable whose field a picks the task to run; any value other than 0, 1 or 2 falls to the
 * default branch.
 */
public final class c implements Runnable {
   public final int a;
   public final Context b_4;

   public c(Context context, int i) {
      this.a = i;
      this.b_4 = context;
   }

   // Runs one of several context-bound tasks, selected by the value given at construction.
   @Override
   public final void run() {
      // Only the case that a matches runs. Each case returns straight away, so no task ever falls
      // through into the next.
      switch (this.a) {
         // ProfileInstallerInitializer.a/b are no members of the served androidx.profileinstaller
         // (README); both of its context tasks end in ProfileInstaller.writeProfile, which it serves.
         case 0:
            // ProfileInstallerInitializer.b(this.b_4);
            ProfileInstaller.writeProfile(this.b_4);
            return;
         case 1:
            // ProfileInstallerInitializer.a(this.b_4);
            ProfileInstaller.writeProfile(this.b_4);
            return;
         case 2:
            Networking.f(this.b_4);
            return;
         default:
            b.f(this.b_4);
            return;
      }
   }
}
