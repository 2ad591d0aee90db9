// Stand-in for Firebase Installations: hands out a random installation id made once per process.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import java.util.UUID;

public class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    /**
     * Firebase keeps the id across launches, while this one changes with each process.
     */
    private final String id = UUID.randomUUID().toString();

    private FirebaseInstallations() {
    }

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    public Task<String> getId() {
        return new Task<>(id, null);
    }
}
