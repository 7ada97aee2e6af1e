/*
 * Small Compose state helpers: produce-style state backed by a remembered producer lambda and an
 * effect, a StateFlow collector built on it, a per-thread pool of provided values, and factories
 * for derived, mutable and flow-backed state. produceRememberedState reads and writes three
 * remembered slots in a fixed order: the producer lambda, then the state, then the effect.
 */
package app.compose.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DerivedSnapshotState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;

import collection.ObjectVector;

import flow.ProduceScope;
import flow.ProducerFlow;
import flow.StateFlow;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import snapshot.DerivedStateRecord;

public final class StateHelpers {
    /**
     * Remembers a state seeded with {@code initialValue} and launches the producer
     * effect keyed on the scope and the coroutine context.
     */
    @NotNull
    public static MutableState produceRememberedState(@NotNull ProduceScope scope, Object initialValue,
            @Nullable CoroutineContext coroutineContext, @Nullable Composer composer, int changed, int default0) {
        // Bit 2 of default0 marks the context as omitted, so it falls back to
        // EmptyCoroutineContext.
        if ((default0 & 2) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }

        // The non-short-circuit | makes both calls run on every pass, so the calls on the composer
        // come in the same order each time.
        boolean invalid1 = composer.x(coroutineContext) | composer.x(scope);
        Object rememberedValue = composer.v();
        final Composer.Companion companion = Composer.Companion;
        // The producer lambda is rebuilt when either key check reports a change or the slot still
        // holds the empty marker.
        if (invalid1 || rememberedValue == companion.getEmpty()) {
            rememberedValue = new ProduceStateLambda(coroutineContext, scope, null);
            composer.n(rememberedValue);
        }
        Function2 handler = (Function2) rememberedValue;
        rememberedValue = composer.v();
        // The state is created only on the first pass, so a new scope or context keeps the
        // existing value rather than resetting it to initialValue.
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = StateHelpers.mutableStateWithPolicy(initialValue, ConstantHolder.policy);
            composer.n(rememberedValue);
        }

        MutableState result = (MutableState) rememberedValue;
        boolean handlerChanged = composer.x(handler);

        Object effect = composer.v();
        // A rebuilt producer lambda gets a fresh effect bound to the same state object.
        if (handlerChanged || effect == companion.getEmpty()) {
            effect = new StateUpdateEffect(handler, result, null);
            composer.n(effect);
        }

        ModifierComposables.launchedEffect(scope, coroutineContext, (Function2) effect, composer);
        return result;
    }

    @NotNull
    public static MutableState collectAsStateOf(@org.jetbrains.annotations.NotNull StateFlow stateFlow, @Nullable Composer composer, int changed) {
        final EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        // The flow's current value seeds the state so the first composition shows it; changed & 14
        // keeps only bits 1 to 3, so 31 becomes 14, and default0 of 0 keeps the given context.
        return produceRememberedState(stateFlow, stateFlow.getValue(), emptyContext, composer, changed & 14, 0);
    }

    @NotNull
    public static ObjectVector<ProvidedValue> getLocalPool() {
        SnapshotThreadLocal<ObjectVector<ProvidedValue>> threadLocal = SnapshotThreadLocals.poolLocal;
        // Each thread gets its own vector, created empty on first use and reused afterwards, so
        // all callers on one thread share it.
        ObjectVector<ProvidedValue> pool = threadLocal.get();
        if (pool == null) {
            pool = new ObjectVector<ProvidedValue>(new ProvidedValue[0]);
            threadLocal.set(pool);
        }
        return pool;
    }

    @NotNull
    public static DerivedSnapshotState derivedStateWithPolicy(@NotNull SnapshotPolicy snapshotPolicy, @NotNull Function0 block) {
        SnapshotThreadLocal<DerivedStateRecord> derivedRecordLocal = SnapshotThreadLocals.derivedRecordLocal;
        return new DerivedSnapshotState(snapshotPolicy, block);
    }

    @NotNull
    public static DerivedSnapshotState derivedStateOf(@NotNull Function0 block) {
        SnapshotThreadLocal<DerivedStateRecord> derivedRecordLocal = SnapshotThreadLocals.derivedRecordLocal;
        // A null policy is passed where derivedStateWithPolicy passes the caller's.
        return new DerivedSnapshotState(null, block);
    }

    @NotNull
    public static ParcelableSnapshotMutableState mutableStateWithPolicy(Object t, @NotNull SnapshotPolicy snapshotPolicy) {
        final int key = RememberKeys.key;
        return new ParcelableSnapshotMutableState(t, snapshotPolicy);
    }

    @NotNull
    public static MutableState rememberMutableState(Object value, @Nullable Composer composer) {
        Object rememberedValue0 = composer.v();
        if (rememberedValue0 == Composer.Companion.getEmpty()) {
            // The state is created once and kept in the composer's remembered slot.
            rememberedValue0 = StateHelpers.mutableStateWithPolicy(value, ConstantHolder.policy);
            composer.n(rememberedValue0);
        }

        MutableState data = (MutableState) rememberedValue0;
        // The value is written on every call, so the state always holds the latest argument, not
        // only the first.
        data.setValue(value);
        return data;
    }

    @NotNull
    public static ProducerFlow producerFlow(@NotNull Function0 block) {
        final FlowProducerLambda flowProducerLambda = new FlowProducerLambda(block, null);
        return new ProducerFlow(flowProducerLambda);
    }
}
