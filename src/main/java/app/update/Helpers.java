/*
 * Collects unrelated static helpers and several small interface implementations in one class. One
 * group writes fields into an Android Parcel as id-tagged entries, reserving a length int and
 * patching it once the payload is written. Another supports Kotlin reflection on inline classes:
 * it finds receiver types, looks up the unbox-impl method and decides whether a caller needs
 * wrapping. Others bind load state to a LoadingStatusView, snap sizes to fixed tables, resolve DNS
 * names, build singleton maps, check subscriptions and create a lifecycle coroutine scope. The
 * static methods share only the constant tables.
 */
package app.update;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.viewpager.widget.ViewPager;

import c7.e2_2;
import c7.f2_2;
import c7.g2;

import model.Newspaper;

import com.evsanor.pressreader.android.Content;
import com.evsanor.pressreader.android.Context;
import com.evsanor.pressreader.android.Device;
import com.evsanor.pressreader.android.SpoorEvent;
import com.evsanor.pressreader.android.User;
import com.evsanor.pressreader.android.view.LoadingStatusView;

import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import fs.n0_2;

import g4.r;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.update.q_2;

import model.Mode;
import common.Resource;

import pp.d0_2;

import status.SubscriptionStatus;

import subscription.Subscription;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;

import w6.sa_2;

public class Helpers implements g4.o_2, e2_2, l6.a_2, okhttp3.Dns {
    public static q_2 component;
    public static final Helpers sharedInstance = new Helpers();
    public static final int[] ORIENTATION_ATTRS = {android.R.attr.orientation};
    public static final Helpers defaultInstance = new Helpers();
    /**
     * Both tables must stay sorted in ascending order, because nearestSmallSize and
     * nearestLargeSize search them in order. Those methods also hard-code the last index of each
     * table: 16 for this one and 18 for the long one.
     */
    public static final int[] SIZE_TABLE_SHORT = {40, 80, 110, 160, 180, 240, 290, 302, 320, 360, 400, 480, 600, 640, 768, 800, 960};
    public static final int[] SIZE_TABLE_LONG = {160, 210, 280, 320, 400, 450, 500, 550, 600, 650, 700, 750, 800, 850, 900, 1000,
            1200, 1400, 1600};

    /** Shows a load's state in a status view (loading, failure with retry, or nothing): loading.bindLoadingStatus. */
    public static void bindLoadingStatus(app.auth2.LoadState<?> state, com.evsanor.pressreader.android.view.LoadingStatusView view, String loadingText) {
        loading.LoadingStatusBindingKt.bindLoadingStatus(state, view, loadingText);
    }

    /**
     * As bindLoadingStatus, but a finished load whose list is empty shows emptyText (without
     * retry) instead of nothing.
     */
    public static void bindLoadingStatusWithEmpty(app.auth2.LoadState<?> state, com.evsanor.pressreader.android.view.LoadingStatusView view, String loadingText, String emptyText) {
        // Only a successful load whose data is an empty Collection takes the empty branch. A null
        // view, other data types and non-empty lists all fall through to bindLoadingStatus.
        if (view != null && state instanceof app.auth2.LoadState.LoadStateSuccess
                && state.data instanceof java.util.Collection && ((java.util.Collection<?>) state.data).isEmpty()) {
            view.showMessage(emptyText, false);
            return;
        }
        bindLoadingStatus(state, view, loadingText);
    }

    public static final Class toInlineClass(KotlinType type) {
        pp.i_2.f(type, "<this>");
        // The type's declared classifier decides the result, and any classifier that is not an
        // inline class gives null here.
        Class inlineClass = inlineClassOf(type.getConstructor().getDeclarationDescriptor());
        if (inlineClass == null) {
            return null;
        }
        // A non-nullable inline type maps directly to its class.
        if (!TypeUtils.isNullableType(type)) {
            return inlineClass;
        }
        KotlinType underlyingType = kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.unsubstitutedUnderlyingType(type);
        if (underlyingType == null) {
            return null;
        }
        // A nullable inline type keeps its class only when the underlying type is itself
        // non-nullable and not primitive. A missing, nullable or primitive underlying type returns
        // null.
        if (!TypeUtils.isNullableType(underlyingType) && !kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns.isPrimitiveType(underlyingType)) {
            return inlineClass;
        }
        return null;
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        // The header packs id into the low 16 bits and the payload length into the high bits:
        // 262144 is 4 << 16, matching the 4-byte int that follows. Ids must therefore fit in 16
        // bits, or they would mix with the length.
        parcel.writeInt(id | 262144);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        // A null bundle writes nothing, not even a header. The other object writers below skip
        // null values the same way.
        if (bundle == null) {
            return;
        }
        int headerEnd = beginObjectHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishObjectHeader(parcel, headerEnd);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder binder) {
        if (binder == null) {
            return;
        }
        int headerEnd = beginObjectHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishObjectHeader(parcel, headerEnd);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(id | 262144);
        parcel.writeInt(value);
    }

    public static void writeIntArray(Parcel parcel, int id, int[] values) {
        if (values == null) {
            return;
        }
        int headerEnd = beginObjectHeader(parcel, id);
        parcel.writeIntArray(values);
        finishObjectHeader(parcel, headerEnd);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        // 524288 is 8 << 16, the byte length of the long written next.
        parcel.writeInt(id | 524288);
        parcel.writeLong(value);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int headerEnd = beginObjectHeader(parcel, id);
        // The object writes itself between the header and the patch, so its byte count ends up in
        // the reserved length int.
        parcelable.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, headerEnd);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int headerEnd = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, headerEnd);
    }

    public static void writeStringList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int headerEnd = beginObjectHeader(parcel, id);
        parcel.writeStringList(list);
        finishObjectHeader(parcel, headerEnd);
    }

    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] items, int flags) {
        if (items == null) {
            return;
        }
        int headerEnd = beginObjectHeader(parcel, id);
        // The element count comes first. Each null element is then written as a single 0 int, and
        // each non-null one as a size int followed by its bytes.
        int length = items.length;
        parcel.writeInt(length);
        for (Parcelable item : items) {
            if (item == null) {
                parcel.writeInt(0);
            } else {
                writeTypedItemWithSize(parcel, item, flags);
            }
        }
        finishObjectHeader(parcel, headerEnd);
    }

    public static void writeTypedList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int headerEnd = beginObjectHeader(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            Parcelable item = (Parcelable) list.get(i);
            if (item == null) {
                parcel.writeInt(0);
            } else {
                // List elements are always written with flags 0, whereas writeTypedArray passes
                // its flags through.
                writeTypedItemWithSize(parcel, item, 0);
            }
        }
        finishObjectHeader(parcel, headerEnd);
    }

    /**
     * Writes a field header with a zero length placeholder and returns the position right after it.
     */
    public static int beginObjectHeader(Parcel parcel, int id) {
        // 0xffff in the high half shows that the length is not packed into the header. Instead it
        // follows as a separate int, written as 0 until finishObjectHeader patches it.
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        // The returned position is just past the placeholder, which is where the payload starts.
        return parcel.dataPosition();
    }

    public static Object getTypedValue(Bundle bundle, String key, Class type, Object defaultValue) {
        // A missing key and a key stored with null both yield defaultValue.
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        // isAssignableFrom also accepts subclasses, so asking for Number accepts a stored Long.
        // Any other mismatch throws IllegalStateException naming the key, the expected type and
        // the actual type.
        if (!type.isAssignableFrom(value.getClass())) {
            throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key, type.getCanonicalName(), value.getClass().getCanonicalName()));
        }
        return value;
    }

    public static void putValue(Bundle bundle, Object value) {
        // Only Double and Long keep their type. Anything else, an Integer included, is stored as
        // its toString() text, and a null value throws NullPointerException at toString.
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
            return;
        }
        if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
            return;
        }
        bundle.putString("value", value.toString());
    }

    /**
     * Fills in the length placeholder written by {@link #beginObjectHeader(Parcel, int)}.
     */
    public static void finishObjectHeader(Parcel parcel, int headerEnd) {
        int position = parcel.dataPosition();
        // headerEnd - 4 is the placeholder written by beginObjectHeader. Example: with the
        // placeholder at 104 and the payload running from 108 to 140, 32 is written at 104 and the
        // position goes back to 140.
        parcel.setDataPosition(headerEnd - 4);
        parcel.writeInt(position - headerEnd);
        parcel.setDataPosition(position);
    }

    /**
     * Writes a non-null marker and the item, then patches the item's size in front of it.
     */
    public static void writeTypedItemWithSize(Parcel parcel, Parcelable item, int flags) {
        int markerPosition = parcel.dataPosition();
        // Example: with the marker at 20 and the item taking bytes 24 to 56, the 1 at 20 is
        // overwritten by 32 and writing resumes at 56.
        parcel.writeInt(1);
        int startPosition = parcel.dataPosition();
        item.writeToParcel(parcel, flags);
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(markerPosition);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }

    public static final void bindStatus(Resource resource, LoadingStatusView view, String loadingText) {
        pp.i_2.f(resource, "<this>");
        if (view == null) {
            return;
        }
        // Data wins over every other state: any resource holding non-null data hides the view,
        // even one that would also count as loading or is an Error.
        if (resource.getData() != null) {
            view.hide();
        } else if (d0_2.Y(resource)) {
            view.showLoading(loadingText);
        } else if (resource instanceof Resource.Error) {
            Resource.Error error = (Resource.Error) resource;
            view.showMessage(error.message, error.showRetry);
        } else {
            view.hide();
        }
    }

    public static final void bindStatusOrEmpty(Resource resource, LoadingStatusView view, String loadingText, String emptyText) {
        pp.i_2.f(resource, "<this>");
        if (view == null) {
            return;
        }
        // empty stays true only for a Success whose data is a non-null empty collection. Null
        // data, a non-empty collection or any other resource type clears it. Success data that is
        // not a Collection throws ClassCastException at the cast.
        boolean empty = true;
        if (resource instanceof Resource.Success) {
            Collection collection = (Collection) resource.getData();
            if (!(collection != null && collection.isEmpty())) {
                empty = false;
            }
        } else {
            empty = false;
        }
        // Without emptyText, an empty result falls back to bindStatus, which hides the view
        // because its data is non-null.
        if (empty && emptyText != null) {
            view.showMessage(emptyText, false);
        } else {
            bindStatus(resource, view, loadingText);
        }
    }

    public static final Object unboxReceiver(Object value, kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor descriptor) {
        try {
            pp.i_2.f(descriptor, "descriptor");
            // A property that is the inline class's own underlying value is returned as it is,
            // without unboxing.
            if (descriptor instanceof PropertyDescriptor && kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isUnderlyingPropertyOfInlineClass((VariableDescriptor) descriptor)) {
                return value;
            }
            KotlinType receiver = receiverType(descriptor);
            if (receiver != null) {
                Class inlineClass = toInlineClass(receiver);
                if (inlineClass != null) {
                    // For an inline receiver, the value is unboxed by reflectively calling its
                    // unbox-impl method. Other receivers pass through unchanged.
                    value = unboxMethod(inlineClass, descriptor).invoke(value);
                }
            }
            return value;
        } catch (Throwable thrown) {
            // Any failure, reflective invocation errors included, is rethrown unchanged without
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static final kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations combine(kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations first, kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations second) {
        pp.i_2.f(first, "first");
        pp.i_2.f(second, "second");
        // An empty side is dropped: an empty first gives second, an empty second gives first, and
        // only two non-empty sets are wrapped in CompositeAnnotations.
        if (first.isEmpty()) {
            first = second;
        } else if (!second.isEmpty()) {
            first = new kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations(first, second);
        }
        return first;
    }

    public static final kotlin.reflect.jvm.internal.calls.Caller wrapForInlineClasses(kotlin.reflect.jvm.internal.calls.Caller caller, kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor descriptor, boolean flag) {
        pp.i_2.f(descriptor, "descriptor");
        // Wrapping is the default. It is dropped only when all of these hold: the descriptor is
        // not the underlying-property getter, no parameter and not the return type is inline, and
        // the caller is BoundStatic or the receiver is not an inline type.
        boolean needsWrapping = true;
        if (!kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isGetterOfUnderlyingPropertyOfValueClass(descriptor)) {
            List<ValueParameterDescriptor> parameters = descriptor.getValueParameters();
            pp.i_2.e(parameters, "descriptor.valueParameters");
            boolean hasInlineParameter = false;
            for (ValueParameterDescriptor parameter : parameters) {
                KotlinType parameterType = parameter.getType();
                pp.i_2.e(parameterType, "it.type");
                if (kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isInlineClassType(parameterType)) {
                    hasInlineParameter = true;
                    break;
                }
            }
            if (!hasInlineParameter) {
                KotlinType returnType = descriptor.getReturnType();
                if (!(returnType != null && kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isInlineClassType(returnType))) {
                    // A BoundStatic caller skips the receiver check, so its receiver type never
                    // forces wrapping.
                    if (!(caller instanceof kotlin.reflect.jvm.internal.calls.CallerImpl.Method.BoundStatic)) {
                        KotlinType receiver = receiverType(descriptor);
                        if (!(receiver != null && kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isInlineClassType(receiver))) {
                            needsWrapping = false;
                        }
                    } else {
                        needsWrapping = false;
                    }
                }
            }
        }
        return needsWrapping ? new kotlin.reflect.jvm.internal.calls.ValueClassAwareCaller<>(descriptor, caller, flag) : caller;
    }

    public static final SpoorEvent pageViewEvent(String section, String contentId, String deviceId, String userId) {
        // The app name, the section and the content id go into the context part, with null as its
        // third field. The device and user ids each become their own part of the event.
        return new SpoorEvent("page", "view", new Context("ePaper Android app", section, null, new Content(contentId)),
                new Device(deviceId), new User(userId));
    }

    public static float furthestCornerDistance(float x, float y, float width, float height) {
        float toTopLeft = distance(x, y, 0.0F, 0.0F);
        float toTopRight = distance(x, y, width, 0.0F);
        float toBottomRight = distance(x, y, width, height);
        float toBottomLeft = distance(x, y, 0.0F, height);
        // Strict comparisons return the largest distance. On a tie, the later corner in the order
        // top-left, top-right, bottom-right, bottom-left wins, with the same value. Example: (0,
        // 0) in a 3 by 4 rectangle gives 0, 3, 5 and 4, so 5 is returned.
        if (toTopLeft > toTopRight && toTopLeft > toBottomRight && toTopLeft > toBottomLeft) {
            return toTopLeft;
        }
        if (toTopRight > toBottomRight && toTopRight > toBottomLeft) {
            return toTopRight;
        }
        if (toBottomRight > toBottomLeft) {
            return toBottomRight;
        }
        return toBottomLeft;
    }

    public static eo.b_2 createDefault() {
        ho.a_2.j_2 defaultValue = ho.a_2.b;
        return new eo.c_2(defaultValue);
    }

    public static int nearestLargeSize(int size) {
        // Sizes at or below 160, or at or above 1600, are clamped to the ends of the table.
        if (size <= SIZE_TABLE_LONG[0]) {
            return SIZE_TABLE_LONG[0];
        }
        int[] sizes = SIZE_TABLE_LONG;
        if (size >= sizes[18]) {
            return sizes[18];
        }
        // The loop stops at the first entry that is not below size and picks the nearer of it and
        // the entry before it, the lower one on a tie. Example: 230 lies between 210 and 280, and
        // 280 - 230 = 50 is not below 230 - 210 = 20, so 210 is returned. For 185 both gaps are
        // 25, so 160 is returned.
        for (int i = 0; i < 19; i++) {
            int[] table = SIZE_TABLE_LONG;
            if (table[i] >= size && i > 0) {
                return table[i] - size < size - table[i - 1] ? table[i] : table[i - 1];
            }
        }
        return SIZE_TABLE_LONG[0];
    }

    public static int nearestSmallSize(int size) {
        if (size <= SIZE_TABLE_SHORT[0]) {
            return SIZE_TABLE_SHORT[0];
        }
        int[] sizes = SIZE_TABLE_SHORT;
        if (size >= sizes[16]) {
            return sizes[16];
        }
        // Same search over the short table, with clamping to 40 and 960. Example: 100 lies between
        // 80 and 110, and 10 is below 20, so 110 is returned.
        for (int i = 0; i < 17; i++) {
            int[] table = SIZE_TABLE_SHORT;
            if (table[i] >= size && i > 0) {
                return table[i] - size < size - table[i - 1] ? table[i] : table[i - 1];
            }
        }
        return SIZE_TABLE_SHORT[0];
    }

    public static final KotlinType receiverType(kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor descriptor) {
        ReceiverParameterDescriptor extensionReceiver = descriptor.getExtensionReceiverParameter();
        ReceiverParameterDescriptor dispatchReceiver = descriptor.getDispatchReceiverParameter();
        KotlinType type = null;
        // An extension receiver takes precedence over the dispatch receiver.
        if (extensionReceiver != null) {
            type = extensionReceiver.getType();
        } else if (dispatchReceiver != null) {
            // A constructor uses the dispatch receiver's type directly. Other members use the
            // default type of their containing class, or null when the container is not a class. A
            // member with no receiver at all also returns null.
            if (descriptor instanceof kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor) {
                type = dispatchReceiver.getType();
            } else {
                kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor container = descriptor.getContainingDeclaration();
                kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor;
                if (container instanceof kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) {
                    classDescriptor = (kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) container;
                } else {
                    classDescriptor = null;
                }
                if (classDescriptor != null) {
                    type = classDescriptor.getDefaultType();
                }
            }
        }
        return type;
    }

    public static final androidx.lifecycle.LifecycleCoroutineScope lifecycleScope(androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.Lifecycle lifecycle = owner.getLifecycle();
        pp.i_2.e(lifecycle, "lifecycle");
        LifecycleCoroutineScopeImpl scope;
        MainCoroutineDispatcher mainDispatcher;
        // Retries until this call or a concurrent one has stored the scope on the lifecycle
        do {
            scope = (LifecycleCoroutineScopeImpl) lifecycle.getInternalScopeRef().get();
            if (scope != null) {
                return scope;
            }
            // Each attempt builds a new scope on a SupervisorJob with the immediate form of the
            // main dispatcher. One failing child therefore does not cancel the others, and work
            // started on the main thread can run without being redispatched.
            kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = n0_2.a;
            mainDispatcher = ks.m_2.a;
            MainCoroutineDispatcher immediateDispatcher = mainDispatcher.getImmediate();
            kotlin.coroutines.CoroutineContext coroutineContext = ((Job) job).plus(immediateDispatcher);
            scope = new LifecycleCoroutineScopeImpl(lifecycle, coroutineContext);
        } while (!lifecycle.getInternalScopeRef().compareAndSet(null, scope));
        // Only the scope that won the compareAndSet is registered. Scopes built in losing attempts
        // are dropped.
        scope.register();
        return scope;
    }

    public static final Mode readMode(Bundle bundle, String key) {
        // The key check is needed because getInt returns 0 for a missing key, which would
        // otherwise be parsed as a mode.
        boolean containsKey = bundle.containsKey(key);
        Mode mode = null;
        Number number;
        if (containsKey) {
            number = bundle.getInt(key);
        } else {
            number = null;
        }
        if (number != null) {
            int intValue = number.intValue();
            Mode parsed = Mode.Companion.fromValue(intValue);
            // Null is returned both for a missing key and for an int that Mode.Companion.fromValue
            // does not accept.
            if (parsed != null) {
                mode = parsed;
            }
        }
        return mode;
    }

    public static final Method unboxMethod(Class inlineClass, kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor descriptor) {
        pp.i_2.f(descriptor, "descriptor");
        try {
            // The method is looked up by its fixed name among the class's declared methods. A
            // class without it raises KotlinReflectionInternalError naming the class and the
            // descriptor.
            Method declaredMethod = inlineClass.getDeclaredMethod("unbox-impl");
            pp.i_2.e(declaredMethod, "{\n        getDeclaredMet\u2026LINE_CLASS_MEMBERS)\n    }");
            return declaredMethod;
        } catch (NoSuchMethodException e) {
            throw new kotlin.reflect.jvm.internal.KotlinReflectionInternalError("No unbox method found in inline class: " + inlineClass + " (calling " + descriptor + ")");
        }
    }

    public static final boolean hasActiveSubscription(List subscriptions, List cids, boolean requireEnabled, List fallback) {
        pp.i_2.f(subscriptions, "<this>");
        pp.i_2.f(cids, "cids");
        Iterator iterator = subscriptions.iterator();
        while (iterator.hasNext()) {
            Subscription subscription = (Subscription) iterator.next();
            boolean matches = false;
            // A subscription with newspapers matches if any newspaper's cid is in cids. Only a
            // subscription with no newspapers consults fallback, through ht.a_2.w with the same
            // cids and requireEnabled. With a null fallback, such a subscription never matches.
            if (!subscription.newspapers.isEmpty()) {
                for (Newspaper newspaper : subscription.newspapers) {
                    if (cids.contains(newspaper.cid)) {
                        matches = true;
                        break;
                    }
                }
            } else if (fallback != null && ht.a_2.w(fallback, cids, requireEnabled)) {
                matches = true;
            }
            // A match counts only if the subscription is Active and, when requireEnabled is set,
            // its settings are enabled. The first such subscription returns true, and an empty
            // list gives false.
            if (matches && subscription.status == SubscriptionStatus.Active
                    && (!requireEnabled || subscription.settings.enabled)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean satisfiesTypeCheck(UnwrappedType type) {
        pp.i_2.f(type, "type");
        // The check runs on the lower bound of a flexible type, using a fresh classic checker
        // state with the default preparator and refiner. It asks whether a not-null supertype
        // exists.
        return kotlin.reflect.jvm.internal.impl.types.AbstractNullabilityChecker.INSTANCE.hasNotNullSupertype(kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeCheckerStateKt.createClassicTypeCheckerState(false, true, kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext.INSTANCE, kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator.Default.INSTANCE, kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner.Default.INSTANCE), kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt.lowerIfFlexible(type), TypeCheckerState.SupertypesPolicy.LowerIfFlexible.INSTANCE);
    }

    public static void logVerbose(String message) {
        // 2 and 5 are Log.VERBOSE and Log.WARN, so a message is logged only when the
        // InstallReferrerClient tag is enabled at that level.
        if (Log.isLoggable("InstallReferrerClient", 2)) {
            Log.v("InstallReferrerClient", message);
        }
    }

    public static void logWarning(String message) {
        if (Log.isLoggable("InstallReferrerClient", 5)) {
            Log.w("InstallReferrerClient", message);
        }
    }

    public static final Map singletonMapOf(kotlin.Pair pair) {
        pp.i_2.f(pair, "pair");
        // The returned map is immutable and holds exactly the pair's first and second values as
        // its one entry.
        Map map = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        pp.i_2.e(map, "singletonMap(pair.first, pair.second)");
        return map;
    }

    public static final Class inlineClassOf(kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor declaration) {
        Class inlineClass;
        // Non-class declarations and classes that are not inline give null. An inline class with
        // no Java class throws KotlinReflectionInternalError with its name and class id.
        if (declaration instanceof kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor && kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isInlineClass(declaration)) {
            kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor = (kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) declaration;
            inlineClass = kotlin.reflect.jvm.internal.UtilKt.toJavaClass(classDescriptor);
            if (inlineClass == null) {
                throw new kotlin.reflect.jvm.internal.KotlinReflectionInternalError(a.c_2.b("Class object for the class ").append(classDescriptor.getName())
                        .append(" cannot be found (classId=").append(kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt.getClassId((kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor) declaration)).append(')').toString());
            }
        } else {
            inlineClass = null;
        }
        return inlineClass;
    }

    @Override
    public List lookup(String hostname) {
        try {
            pp.i_2.f(hostname, "hostname");
            try {
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                pp.i_2.e(allByName, "getAllByName(hostname)");
                return dp.j_2.l0(allByName);
            } catch (NullPointerException e) {
                Throwable lookupError = new UnknownHostException(pp.i_2.n("Broken system behaviour for dns lookup of ", hostname));
                lookupError.initCause(e);
                throw lookupError;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets the checked UnknownHostException leave this method, which declares
            // no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public static final Map toSingletonMap(Map map) {
        pp.i_2.f(map, "<this>");
        // Only the first entry in iteration order is kept, and an empty map throws
        // NoSuchElementException from next().
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singleton = Collections.singletonMap(entry.getKey(), entry.getValue());
        pp.i_2.e(singleton, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singleton;
    }

    public static void checkEntryNotNull(Object key, Object value) {
        // Only a null key throws, while a null value passes. The message ends with the value's
        // string form, for example "null key in entry: null=5".
        if (key == null) {
            Objects.toString(value);
            String message = "null key in entry: null=".concat(String.valueOf(value));
            throw new NullPointerException(message);
        }
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static float lerp(float start, float end, float fraction) {
        // Fraction 0 gives start and 1 gives end, and values outside 0..1 extrapolate. Example:
        // start 10, end 20 and fraction 0.25 give 5 + 7.5 = 12.5.
        return (end * fraction) + ((1.0f - fraction) * start);
    }

    public static final int mapCapacity(int expectedSize) {
        // Negative sizes are returned unchanged. Below 3 the size grows by one (0 becomes 1, 2
        // becomes 3). Below 2^30 it becomes size / 0.75 + 1, so 3 becomes 5 and 12 becomes 17.
        // Larger sizes give Integer.MAX_VALUE.
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                expectedSize = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                expectedSize = Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }

    @Override
    public g4.n_2 b(r multiFactory) {
        pp.i_2.f(multiFactory, "multiFactory");
        // Each call returns a new be.b_2, and multiFactory is not used beyond being passed to
        // pp.i_2.f.
        return new be.b_2();
    }

    public long i() {
        // Wall-clock time in milliseconds, so it can jump when the device clock is changed.
        return System.currentTimeMillis();
    }

    @Override
    public Object zza() {
        f2_2 flagHolder = g2.b;
        return sa_2.c.zza().z();
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged. Callers write
        // throw sneakyThrow(...) only so the compiler sees the path end, since this method always
        // throws.
        throw (T) thrown;
    }
}
