/*
 * Builds an ingest ping by merging the shared data from commonData(), the fields of a PingPayload,
 * session state held in PingMemory and persisted values from PingStorage, then sends it through
 * PingApi as PingType.INGEST. createPingData yields null when commonData() is null, so a caller
 * must check the result before passing it to sendPing. sendPing reads memory.pending before the
 * send and removes those entries only after api.send returns. It then starts a PingSendJob on the
 * storage scope with the time taken before sending.
 */
package app.ingest;

import com.marfeel.compass.core.model.PingData;
import com.marfeel.compass.core.model.compass.IngestPingData;

import dp.q_2;

import fs.e_2;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import payloads.PingPayload;

import pingapi.PingApi;
import pingapi.PingType;

import pingmemory.PingMemory;

import pingstorage.PingSendJob;
import pingstorage.PingStorage;

import pp.h_2;

import tracking.ActionCallback;

import trackingmodel.AccountDetailsUiState;
import trackingmodel.CacheEntry;

public final class PingIngestor extends ActionCallback {

    public final PingApi api;

    public final PingMemory memory;

    public final PingStorage storage;

    public PingIngestor(PingApi api, PingMemory memory, PingStorage storage) {
        super(api, memory, storage);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(memory, "memory");
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.api = api;
        this.memory = memory;
        this.storage = storage;
    }

    /**
     * Casts the payload to PingPayload, so any other type fails with ClassCastException.
     * memory.sequence must already be set, or the null check further down throws
     * NullPointerException.
     */
    public final PingData createPingData(Object dataPayload) {
        PingPayload payload = (PingPayload) dataPayload;
        List pending = q_2.M1(memory.pending);
        PingData commonData = commonData();
        if (commonData != null) {
            String dataA = commonData.a();
            long dataI = commonData.i();
            String url = payload.url;
            String dataF = commonData.f();
            String dataE = commonData.e();
            String dataD = commonData.d();
            String dataH = commonData.h();
            int index = payload.index;
            long dataB = commonData.b();
            AccountDetailsUiState accountDetails = commonData.j();
            String dataG = commonData.g();
            Map<String, String> pageVars = memory.getPageVars();
            Map<String, String> sessionVars = memory.getSessionVars();
            Map<String, String> userVars = storage.getUserVars();
            List<String> segments = storage.getSegments();
            Integer count = payload.count;
            // A null count is sent as 0.
            int countValue = count != null ? count.intValue() : 0;
            long dataC = commonData.c();
            Long lastPingTime = storage.getLastPingTime();
            // The timestamp is narrowed with an int cast, so a value outside the int range is not
            // carried over unchanged.
            int timestamp = (int) payload.timestamp;
            CacheEntry cacheEntry = memory.lastCache;
            // With no cached entry, the size is reported as 0.
            long cacheSize = cacheEntry != null ? cacheEntry.size : 0L;
            // pending entries are sent as one comma-separated value
            String joinedPending = !(pending.isEmpty()) ? q_2.v1(pending, ",", null, null, null, 62) : null;
            String dataK = commonData.k();
            Integer sequence = memory.sequence;
            Intrinsics.checkNotNull(sequence);
            // payload.url fills two neighbouring constructor arguments.
            return new IngestPingData(dataA, dataI, url, url, dataF, dataE, dataD, dataH, index, dataB, accountDetails, dataG, pageVars, sessionVars, userVars, segments, countValue, dataC, lastPingTime, timestamp, cacheSize, joinedPending, dataK, sequence.intValue(), storage.getConsent());
        }
        return null;
    }

    public final void sendPing(PingData pingData) {
        IngestPingData ingestPingData = (IngestPingData) pingData;
        List pending = q_2.M1(this.memory.pending);
        long currentTime = h_2.i();
        PingApi api = this.api;
        Objects.requireNonNull(api);
        api.send(PingType.INGEST, ingestPingData);
        PingMemory memory = this.memory;
        Objects.requireNonNull(memory);
        // Removal happens after api.send, so if the send throws, the pending entries stay in
        // memory for a later ping.
        memory.pending.removeAll(pending);
        PingStorage pingStorage = this.storage;
        // The job gets currentTime, captured before the send, not the time the send finished.
        e_2.a(pingStorage.scope, null, null, new PingSendJob(pingStorage, currentTime, null), 3);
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
