/*
 * Inflates the casting-media permission hub layout detached from any parent, finds eight child
 * views by id, and wraps them with the root in final fields. A single loop does the lookups over
 * an id array. The position of each id in that array must match the cast applied in the final
 * constructor call. The last view is not kept as a raw view: it is passed to
 * NativeAdLargeBinding.bind and stored in ratingBar.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.activity_all_casting_media (the casting-media permission hub). Every field is
 * set to a found view once inflate returns.
 */
public final class ActivityAllCastingMediaBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  @NonNull public final ImageView backButton;
  @NonNull public final TextView manageStorageCard;
  @NonNull public final Button btnPhotos;
  @NonNull public final Button btnVideos;
  @NonNull public final Button btnAudios;
  @NonNull public final FrameLayout primaryView;
  @NonNull public final FrameLayout secondaryView;
  @NonNull public final NativeAdLargeBinding ratingBar;

  public ActivityAllCastingMediaBinding(@NonNull LinearLayout root, @NonNull ImageView backButton,
      @NonNull TextView manageStorageCard, @NonNull Button btnPhotos, @NonNull Button btnVideos,
      @NonNull Button btnAudios, @NonNull FrameLayout primaryView, @NonNull FrameLayout secondaryView,
      @NonNull NativeAdLargeBinding ratingBar) {
    this.root = root;
    this.backButton = backButton;
    this.manageStorageCard = manageStorageCard;
    this.btnPhotos = btnPhotos;
    this.btnVideos = btnVideos;
    this.btnAudios = btnAudios;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAllCastingMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root receives no layout params from a parent,
    // and the caller has to attach it.
    View root = inflater.inflate(R.layout.activity_all_casting_media, null, false);
    // The index order here decides the casts below. views[0] must be the back button and views[7]
    // the ad view, so inserting an id shifts every later index.
    int[] ids = {R.id.backButton, R.id.manageStorageCard, R.id.btnPhotos, R.id.btnVideos,
        R.id.btnAudios, R.id.primaryView, R.id.secondaryView, R.id.ratingBar};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // The first missing id ends the loop with a NullPointerException naming that resource. For
      // example, a layout without btnAudios fails at i = 4, and later ids go unchecked.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The root is cast to LinearLayout here. A layout whose top-level view has another type throws
    // ClassCastException even after all ids were found.
    return new ActivityAllCastingMediaBinding((LinearLayout) root, (ImageView) views[0],
        (TextView) views[1], (Button) views[2], (Button) views[3], (Button) views[4],
        (FrameLayout) views[5], (FrameLayout) views[6], NativeAdLargeBinding.bind(views[7]));
  }
}
