/*
 * Inflates the cast remote layout and hands the root plus its fourteen child views to the
 * constructor, which stores them in final fields. The lookup loop checks every id in array order
 * and throws on the first one that is missing. Once the loop finishes, each array slot holds a
 * view, and the slot's index decides the field and cast it gets.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.example.screenmirroring.R;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.activity_casting_media_player (the cast remote). Every field is set to a found
 * view once inflate returns.
 */
public final class ActivityCastingMediaPlayerBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final ImageView backButton;
  @NonNull public final ImageView disconnectButton;
  @NonNull public final ImageView previewImage;
  @NonNull public final LottieAnimationView lottieView;
  @NonNull public final LinearLayout controls;
  @NonNull public final ImageView previousButton;
  @NonNull public final ImageView rewindButton;
  @NonNull public final ImageView icon;
  @NonNull public final ImageView forwardButton;
  @NonNull public final ImageView nextButton;
  @NonNull public final ImageView rotateButton;
  @NonNull public final ImageView autoPlayButton;
  @NonNull public final ImageView muteButton;
  @NonNull public final RecyclerView recyclerView;

  /**
   * Stores each argument as given. Being public, it also lets a caller build the binding from
   * views it found without the checks in inflate.
   */
  public ActivityCastingMediaPlayerBinding(@NonNull ConstraintLayout root, @NonNull ImageView backButton,
      @NonNull ImageView disconnectButton, @NonNull ImageView previewImage,
      @NonNull LottieAnimationView lottieView, @NonNull LinearLayout controls,
      @NonNull ImageView previousButton, @NonNull ImageView rewindButton, @NonNull ImageView icon,
      @NonNull ImageView forwardButton, @NonNull ImageView nextButton, @NonNull ImageView rotateButton,
      @NonNull ImageView autoPlayButton, @NonNull ImageView muteButton,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.backButton = backButton;
    this.disconnectButton = disconnectButton;
    this.previewImage = previewImage;
    this.lottieView = lottieView;
    this.controls = controls;
    this.previousButton = previousButton;
    this.rewindButton = rewindButton;
    this.icon = icon;
    this.forwardButton = forwardButton;
    this.nextButton = nextButton;
    this.rotateButton = rotateButton;
    this.autoPlayButton = autoPlayButton;
    this.muteButton = muteButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that inflate cast from the inflated root.
    return root;
  }

  @NonNull
  public static ActivityCastingMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add the returned root itself.
    View root = inflater.inflate(R.layout.activity_casting_media_player, null, false);
    // The array order is the contract with the casts in the return. views[3] must be the Lottie
    // view, views[4] the LinearLayout of controls and views[13] the RecyclerView; every other slot
    // must be an ImageView.
    int[] ids = {R.id.backButton, R.id.disconnectButton, R.id.previewImage, R.id.lottieView,
        R.id.controls, R.id.previousButton, R.id.rewindButton, R.id.icon, R.id.forwardButton,
        R.id.nextButton, R.id.rotateButton, R.id.autoPlayButton, R.id.muteButton, R.id.recyclerView};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // Throws at the first missing id. With no previousButton, for instance, the loop stops at i
      // = 5 and names that id, and later ids are never checked.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // Each cast must match the real class of the view in the layout; otherwise ClassCastException
    // is thrown here, after every id was found.
    return new ActivityCastingMediaPlayerBinding((ConstraintLayout) root, (ImageView) views[0],
        (ImageView) views[1], (ImageView) views[2], (LottieAnimationView) views[3],
        (LinearLayout) views[4], (ImageView) views[5], (ImageView) views[6], (ImageView) views[7],
        (ImageView) views[8], (ImageView) views[9], (ImageView) views[10], (ImageView) views[11],
        (ImageView) views[12], (RecyclerView) views[13]);
  }
}
