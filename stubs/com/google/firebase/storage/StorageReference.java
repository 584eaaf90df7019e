// Stand-in for Firebase Storage's StorageReference: a path in the in-memory file store of the
// FirebaseStorage stand-in. Equal paths are equal references (Glide caches by model).
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /**
     * An empty pathString gives back this same path here, where the Firebase SDK throws
     * IllegalArgumentException.
     */
    public StorageReference child(String pathString) {
        StringBuilder child = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) continue;
            if (child.charAt(child.length() - 1) != '/') child.append('/');
            child.append(segment);
        }
        return new StorageReference(storage, child.toString());
    }

    /** The path from the root, starting with '/'. */
    public String getPath() {
        return path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public UploadTask putBytes(byte[] bytes) {
        storage.files.put(path, bytes.clone());
        return new UploadTask();
    }

    /** The stored bytes; fails for a missing path or a file larger than maxDownloadSizeBytes. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        // Failures here are plain Exceptions; the Firebase SDK fails with a StorageException
        // holding an error code.
        TaskCompletionSource<byte[]> source = new TaskCompletionSource<>();
        byte[] bytes = storage.files.get(path);
        if (bytes == null) source.setException(new Exception("Object does not exist at location " + path));
        else if (bytes.length > maxDownloadSizeBytes) source.setException(new Exception("File of " + bytes.length + " bytes is too large"));
        else source.setResult(bytes.clone());
        return source.getTask();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "gs://fensarix-local.appspot.com" + path;
    }
}
