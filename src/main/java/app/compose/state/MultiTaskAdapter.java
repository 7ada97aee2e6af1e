/*
 * Bundles several single-method callbacks into one class: reading a messages field from an HTTP
 * response, unwrapping or status-checking API results, reporting a fixed task failure code,
 * turning a serialized AES-GCM key template into a key, and a selection adjustment hook. The field
 * kind picks the branch in apply and invoke, and the other callbacks ignore it. The static helpers
 * need no instance. Most of them build strings by appending to a StringBuilder, and the rest
 * forward to an event bus, a security provider or Compose node setters.
 */
package app.compose.state;

import access.SecretAccess;

import actions.ActionTransformer;

import aead.AesGcmKey;
import aead.AesGcmParameters;

import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionAdjustment$Companion$b;
import androidx.compose.foundation.text.selection.SingleSelectionLayout;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.fragment.app.Fragment;

import app.di.factories2.CommonUtils;

import bus.EventBus;

import bytes.KeyBytes;

import callbacks.Callback2;

import com.evdavio.core.api.models.BvApiException;
import com.evdavio.core.api.models.StatusBaseModel;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.urbanairship.json.JsonException;

import common.ListenerQueue.ConfigCallback;

import core.KeyParameters;

import events.BusEvent;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import json.JsonReader2;

import keys.KeyParser;

import kotlin.jvm.functions.Function2;

import listeners.EventConsumerListener;

import model.FormatInfo;
import model.ResponseWrapper;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import proto.AesGcmKeyProto;
import proto.PrefixType;

import serialization.KeyParserRegistry.JsonResponseParser;
import serialization.KeyTemplate;

import tasks.TaskFailureHandler;

public final class MultiTaskAdapter implements JsonResponseParser, ConfigCallback,
		TaskFailureHandler, KeyParser, SelectionAdjustment, ActionTransformer, Callback2 {
	/**
	 * Only apply and invoke read this; 12 makes apply unwrap a ResponseWrapper, while the payload
	 * constructors fix it at 3 or 4.
	 */
	public final int kind;

	public MultiTaskAdapter(int kind) {
		this.kind = kind;
	}

	@Override
	public Object parseMessages(int responseCode, LinkedHashMap responseHeaders, String string) throws JsonException {
		// A non-success code yields null instead of throwing; on success the body must be a JSON
		// object whose messages field is read as a string.
		if (!CommonUtils.isSuccessCode(responseCode)) {
			return null;
		}
		return JsonReader2.parse(string)
				.asObject()
				.get("messages")
				.asString();
	}

	@Override
	public Object apply(Object wrapper) {
		switch (kind) {
			case 12:
				// Kind 12 strips the wrapper and returns its value field without looking at any
				// status.
				return ((ResponseWrapper) wrapper).value;
			default:
				// Fails the call when the response carries an unsuccessful status.
				StatusBaseModel statusModel = (StatusBaseModel) wrapper;
				// A null status counts as success, so the model is returned unchanged.
				if (statusModel.getStatus() != null && !statusModel.getStatus().isSuccess()) {
					throw new BvApiException(statusModel.getStatus());
				}
				return statusModel;
		}
	}

	@Override
	public Object getFailureCode(Task task) {
		// Every task failure maps to -1, whatever the task holds.
		return -1;
	}

	/**
	 * Maps 1 to true and 2 to false; any other value reaches throw null and raises a
	 * NullPointerException.
	 */
	public static boolean isSingleFlag(int n) {
		switch (n) {
			case 1:
				return true;
			case 2:
				return false;
		}
		throw null;
	}

	@Override
	public KeyParameters parseAesGcmKey(KeyTemplate parameters) throws GeneralSecurityException {
		SecretAccess access = SecretAccess.instance;
		if (!parameters.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
			throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
		}
		try {
			// A malformed protobuf value is caught below and rethrown as a
			// GeneralSecurityException without its cause.
			AesGcmKeyProto keyProto = AesGcmKeyProto.parseFrom(parameters.value, com.google.crypto.tink.shaded.protobuf.n_2.a());
			if (keyProto.getVersion() != 0) {
				throw new GeneralSecurityException("Only version 0 keys are accepted");
			}
			AesGcmParameters.Variant variant = AesGcmParameters.Variant.NONE;
			int size = keyProto.getKeyValue().size();
			// Only 16-, 24- and 32-byte keys pass; for example, a 20-byte value throws
			// InvalidAlgorithmParameterException before any key is built.
			if (size != 16 && size != 24 && size != 32) {
				throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
						Integer.valueOf(size)));
			}
			PrefixType prefixType = parameters.outputPrefixType;
			// Prefix ordinal 1 maps to PREFIXED, 2 and 4 map to LEGACY, and 3 leaves NONE; ordinal
			// 0 or anything above 4 is rejected.
			switch (prefixType.ordinal()) {
				case 1:
					variant = AesGcmParameters.Variant.PREFIXED;
					break;
				case 2:
					variant = AesGcmParameters.Variant.LEGACY;
					break;
				case 3:
					break;
				case 4:
					variant = AesGcmParameters.Variant.LEGACY;
					break;
				default:
					throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
			}
			AesGcmParameters aesParameters = new AesGcmParameters(size, 12, 16, variant);
			AesGcmKey.Builder builder = new AesGcmKey.Builder();
			builder.keyBytes = null;
			builder.idRequirement = null;
			builder.parameters = aesParameters;
			// The raw key bytes are wrapped together with the SecretAccess instance, and the
			// template's id requirement is copied onto the key.
			builder.keyBytes = KeyBytes.wrap(keyProto.getKeyValue().J(), access);
			builder.idRequirement = parameters.idRequirement;
			return builder.build();
		} catch (InvalidProtocolBufferException e) {
			throw new GeneralSecurityException("Parsing AesGcmKey failed");
		}
	}

	@Override
	public androidx.compose.foundation.text.selection.c_2 b(SingleSelectionLayout adjacentAnchors) {
		SelectionAdjustment.Companion companion = SelectionAdjustment.Companion.a;
		return androidx.compose.foundation.text.selection.f_2.a(adjacentAnchors, SelectionAdjustment$Companion$b.a);
	}

	@Override
	public void invoke(final Object predicate) {
		int n = this.kind;
		// Kind makes no difference here: both branches only call getClass, which throws
		// NullPointerException when the listener is null.
		EventConsumerListener listener = (EventConsumerListener) predicate;
		switch (n) {
			case 3:
				listener.getClass();
				return;
			default:
				listener.getClass();
				return;
		}
	}

	public static void registerEvent(final BusEvent unilateralActionEvent) {
		// getInstance is called, and a null result fails, before the static registration runs.
		EventBus.getInstance().getClass();
		EventBus.registerEvent(unilateralActionEvent);
	}

	public static Object getFromEnd(ArrayList list, int n) {
		// n counts from the end: with five elements, n=1 gives index 4 and n=2 gives index 3; n=0
		// or n above the size throws IndexOutOfBoundsException.
		return list.get(list.size() - n);
	}

	public static String appendLongAndText(final long n, final String s, final StringBuilder sb) {
		// Appends into the caller's builder, which keeps the added text; for example, "id=" with
		// 42 and "px" returns "id=42px".
		sb.append(n);
		sb.append(s);
		return sb.toString();
	}

	public static String concatFragment(final String s, final Fragment fragment, final String s2) {
		// The fragment is appended through its string form.
		return new StringBuilder(s).append(fragment).append(s2).toString();
	}

	public static String concatBuilder(final String s, final StringBuilder sb) {
		// The cast to Object makes append add the builder's current text through its string form.
		return new StringBuilder(s).append((Object) sb).toString();
	}

	public static String appendIntAndChar(final StringBuilder sb, final int n, final char c) {
		// Mutates the caller's builder like appendLongAndText does; "x" with 7 and ':' gives
		// "x7:".
		sb.append(n);
		sb.append(c);
		return sb.toString();
	}

	public static StringBuilder addAlgorithmAndBuild(final ConfigurableProvider configurableProvider, final String s, final String s2, final String s3) {
		// Registers key s mapped to s2 with the provider, then starts a new builder seeded with s3
		// for the caller to continue.
		configurableProvider.addAlgorithm(s, s2);
		return new StringBuilder(s3);
	}

	public static Function2 applyNodeSetters(final ComposeUiNode.Companion companion, final androidx.compose.runtime.a_2 measureTarget,
			final androidx.compose.foundation.layout.O_2 measurePolicy, final androidx.compose.runtime.a_2 localsTarget,
			final CompositionContext compositionContext) {
		// The measure policy and the composition locals are applied here; the composite key hash
		// setter is returned for the caller to apply to its own target.
		NodeSetterHelper.applySetter(measureTarget, measurePolicy, companion.getSetMeasurePolicy());
		NodeSetterHelper.applySetter(localsTarget, compositionContext, companion.getSetResolvedCompositionLocals());
		return companion.getSetCompositeKeyHash();
	}

	public MultiTaskAdapter(EventConsumerListener.EventPayload payload) {
		// The payload is not stored; kind is fixed at 3, which invoke treats the same as its
		// default branch.
		kind = 3;
	}

	public MultiTaskAdapter(EventConsumerListener.EventPayload payload, FormatInfo.Entry entry) {
		// Neither argument is kept; kind 4 only affects apply, which takes the status-checking
		// branch.
		kind = 4;
	}
}
