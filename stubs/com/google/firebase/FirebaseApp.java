// Stand-in for Firebase (com.google.firebase:firebase-common): the default app. It only holds the
// application context that the other Firebase stand-ins (Remote Config, Analytics, Crashlytics)
// use for their files. Without initializeApp it takes the running Application.
package com.google.firebase;

import android.content.Context;

import java.io.File;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context);
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            try {
                // the real SDK starts itself from a ContentProvider; here the running Application is taken
                Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app != null) {
                    instance = new FirebaseApp(app);
                }
            } catch (ReflectiveOperationException ignored) {
            }
            if (instance == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }

    /** Stand-in only: the folder where the stand-ins keep their local records (files/firebase). */
    public File getLocalFolder() {
        File folder = new File(context.getFilesDir(), "firebase");
        folder.mkdirs();
        return folder;
    }
}
