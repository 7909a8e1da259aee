// Stand-in for the old Places SDK's Autocomplete (the served Places versions dropped it): the picker's request and result Intents.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

    /** Action of the picker's request Intent; whoever plays the picker answers with a Place under EXTRA_PLACE. */
    public static final String ACTION_AUTOCOMPLETE = "com.google.android.libraries.places.widget.AUTOCOMPLETE";
    public static final String EXTRA_MODE = "places_mode";
    /** The requested Place.Field names; a field not asked for comes back null. */
    public static final String EXTRA_FIELDS = "places_fields";
    public static final String EXTRA_PLACE = "places_place";
    /** The text the picker's search starts with, and the south-west and north-east corners it prefers. */
    public static final String EXTRA_QUERY = "places_query";
    public static final String EXTRA_BIAS = "places_bias";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private String query;
        private RectangularBounds bias;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public IntentBuilder setInitialQuery(String query) {
            this.query = query;
            return this;
        }

        public IntentBuilder setLocationBias(RectangularBounds bias) {
            this.bias = bias;
            return this;
        }

        public Intent build(Context context) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) {
                names.add(field.name());
            }
            return new Intent(ACTION_AUTOCOMPLETE)
                    .setPackage(context.getPackageName())
                    .putExtra(EXTRA_MODE, mode.name())
                    .putStringArrayListExtra(EXTRA_FIELDS, names)
                    .putExtra(EXTRA_QUERY, query)
                    .putExtra(EXTRA_BIAS, bias == null ? null : new double[]{bias.getSouthwest().latitude, bias.getSouthwest().longitude,
                            bias.getNortheast().latitude, bias.getNortheast().longitude});
        }
    }
}
