/*
 * Mixes static helpers for map copies, hashing, Compose modifiers and string joining with small
 * one-call implementations of four callback interfaces.
 */
package app.data2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.hardware.camera2.TotalCaptureResult;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import app.camera.CaptureResultChecker;
import app.camera.CaptureResultChecker.ResultListener.Matcher;
import app.compose.state.ModifierUpdater;
import app.config.ConfigHolder.ConfigCallback;
import app.events.EventDispatcher.Listener;
import app.holders.DefaultResultHolder;
import app.media.ResultHolder;
import app.media.ResultModule;
import app.payload.EventPayload;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ModifierHelper implements ResultModule, ConfigCallback, Listener, Matcher {
    // Вспомогательный класс-утилита для работы с модификаторами и настройками.
    // unmodifiableCopy для вывода результата в неизменяемые данные.

    public static Map unmodifiableCopy(HashMap map) {
        // Copying into a new HashMap first means later changes to the argument do not show through
        // the returned view.
        return Collections.unmodifiableMap(new HashMap(map));
    }

    /**
     * The returned descriptor carries only fieldNumber; the map is not stored in it.
     */
    public static FieldDescriptor singletonMap(int fieldNumber, HashMap map) {
        unmodifiableCopy(map);
        return new FieldDescriptor(fieldNumber);
    }

    public static int combineHash(
            int hashes,
            int p,
            TextStyle style) {
        // Integer overflow wraps silently. For example, hashes 31, a style hash of 5 and p 31 give
        // (31 + 5) * 31 = 1116.
        return (hashes + style.hashCode()) * p ;
    }

    public static void applyModifier(ComposeUiNode.Companion uiCompanion, androidx.compose.runtime.a_2 composer, Modifier modifier, int level) {
        // The modifier is applied through the companion's setter before composer.K receives level.
        ModifierUpdater.update(composer, modifier, uiCompanion.getSetModifier());
        composer.K(level);
    }

    public static String appendPair(StringBuilder builder, Boolean key, String value) {
        // A null key appends "null". The result includes any text already in the builder, so "x"
        // with true and "y" gives "xtruey".
        builder.append(key);
        builder.append(value);
        return builder.toString();
    }

    @Override
    public void invoke(Object obj) {
        ((EventPayload) obj).getClass();
    }

    @Override
    public boolean matches(TotalCaptureResult result) {
        return CaptureResultChecker.matches(result, true);
    }

    @Override
    public ResultHolder[] createHolders() {
        // Each call returns a new one-element array holding a fresh DefaultResultHolder.
        return new ResultHolder[]{new DefaultResultHolder()};
    }

    @Override
    public String targetSdkString(Context context) {
        ApplicationInfo ai = context.getApplicationInfo();
        // Yields the target SDK as decimal text, such as "34", or an empty string when the context
        // has no ApplicationInfo.
        return ai != null ? String.valueOf(ai.targetSdkVersion) : "";
    }
}
