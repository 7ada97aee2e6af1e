/*
 * Answers whether a named feature is supported. It scans the registry's feature set for every flag
 * with exactly that name, then checks whether any of those flags reports support.
 */
package app.ixberia;

import app.ixberia.internal.FeatureConstants;
import app.ixberia.internal.FeatureFlag;
import app.ixberia.internal.FeatureRegistry;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class FeatureChecker {
    public static boolean isFeatureSupported(@NonNull String featureName) {
        // Read for its side effect of initialising FeatureConstants.
        FeatureRegistry.Feature firstFeature = FeatureConstants.FIRST;
        Collection<FeatureFlag> allFlags = Collections.unmodifiableSet(FeatureRegistry.features);
        Set<FeatureFlag> featuresFound = new HashSet<>();
        for (FeatureFlag feature : allFlags) {
            if (feature.getName().equals(featureName)) {
                featuresFound.add(feature);
            }
        }

        // A name that matches no registered flag counts as a caller error and throws, rather than
        // returning false.
        if (featuresFound.isEmpty()) {
            throw new RuntimeException("Unknown feature ".concat(featureName));
        }

        // Several flags may share one name; a single supported match is enough to return true.
        for (FeatureFlag featureFound : featuresFound) {
            if (featureFound.isSupported()) {
                return true;
            }
        }
        return false;
    }
}
