/*
 * Keeps the PingApi, PingMemory and PingStorage passed to ActionCallback in its own public fields
 * and returns the same instances from getMemory and getStorage. It builds and sends no pings
 * itself.
 */
package app.ingest;

import kotlin.jvm.internal.Intrinsics;

import pingapi.PingApi;

import pingmemory.PingMemory;

import pingstorage.PingStorage;

import tracking.ActionCallback;

public final class PingStateHolder extends ActionCallback {

    public final PingApi api;

    public final PingMemory memory;

    public final PingStorage storage;

    /**
     * Each argument is null-checked after the super call and throws if absent.
     */
    public PingStateHolder(PingApi api, PingMemory memory, PingStorage storage) {
        super(api, memory, storage);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(memory, "memory");
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.api = api;
        this.memory = memory;
        this.storage = storage;
    }

    @Override
    public final PingMemory getMemory() {
        return memory;
    }

    @Override
    public final PingStorage getStorage() {
        return storage;
    }
}
