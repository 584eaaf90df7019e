// Stand-in for FirebaseUI Database's FirebaseRecyclerOptions: the snapshot array a
// FirebaseRecyclerAdapter shows, and the lifecycle owner that starts and stops it, if any.
package com.firebase.ui.database;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.Nullable;

public final class FirebaseRecyclerOptions<T> {

    private final ObservableSnapshotArray<T> snapshots;
    private final LifecycleOwner owner;

    private FirebaseRecyclerOptions(ObservableSnapshotArray<T> snapshots, LifecycleOwner owner) {
        this.snapshots = snapshots;
        this.owner = owner;
    }

    public ObservableSnapshotArray<T> getSnapshots() {
        return snapshots;
    }

    @Nullable
    public LifecycleOwner getOwner() {
        return owner;
    }

    /**
     * Unlike FirebaseUI's builder, this one has no setQuery, so a ready snapshot array must be
     * passed in.
     */
    public static final class Builder<T> {
        private ObservableSnapshotArray<T> snapshots;
        private LifecycleOwner owner;

        public Builder<T> setSnapshotArray(ObservableSnapshotArray<T> snapshots) {
            this.snapshots = snapshots;
            return this;
        }

        public Builder<T> setLifecycleOwner(LifecycleOwner owner) {
            this.owner = owner;
            return this;
        }

        public FirebaseRecyclerOptions<T> build() {
            if (snapshots == null) throw new IllegalStateException("No snapshot array set");
            return new FirebaseRecyclerOptions<>(snapshots, owner);
        }
    }
}
