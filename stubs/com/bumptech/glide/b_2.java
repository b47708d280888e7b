// Stands in for the renamed Glide entry (com.bumptech.glide.b_2): c(context).c(activity) = Glide.with(activity),
// .l(model) = load, .x(view) = into; handed on to the served Glide.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

public final class b_2 {
    private final Context context;

    private b_2(Context context) {
        this.context = context;
    }

    /** The request-manager source for a context. */
    public static b_2 c(Context context) {
        return new b_2(context);
    }

    /** The request manager of an activity, tied to its lifecycle. */
    public Requests c(Activity activity) {
        return new Requests(Glide.with(activity));
    }

    public static final class Requests {
        private final RequestManager manager;

        Requests(RequestManager manager) {
            this.manager = manager;
        }

        public Request l(Object model) {
            return new Request(manager.load(model));
        }
    }

    public static final class Request {
        private final RequestBuilder<android.graphics.drawable.Drawable> builder;

        Request(RequestBuilder<android.graphics.drawable.Drawable> builder) {
            this.builder = builder;
        }

        public void x(ImageView view) {
            builder.into(view);
        }
    }
}
