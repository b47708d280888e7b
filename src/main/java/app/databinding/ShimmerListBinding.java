/*
 * Inflates the shimmer_list screen and binds its header, shimmer, list and Lottie views. The
 * constructor then looks up two optional ad views. inflate requires eleven child ids in a fixed
 * order and throws a NullPointerException naming the first one that is absent; four of those ids
 * only have to be present and are not kept. Views reach the constructor under names that differ
 * from their layout ids, so the field names do not map one-to-one onto ids.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.example.screenmirroring.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import viewbinding.ViewBinding;

public final class ShimmerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LottieAnimationView secondaryLottie;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final RecyclerView recyclerView;

  /** Shimmer placeholder shown while the bottom banner loads (looked up by id, may be null). */
  public final ShimmerFrameLayout adLoader;

  /** Container the bottom banner is added to (looked up by id, may be null). */
  public final FrameLayout adLayoutIt;

  /**
   * Constructor order puts icon fourth and badge seventh, and inflate relies on this order to
   * route its views.
   */
  public ShimmerListBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout header,
      @NonNull ShimmerFrameLayout shimmer, @NonNull ImageView icon,
      @NonNull LottieAnimationView lottieView, @NonNull LottieAnimationView secondaryLottie,
      @NonNull ImageView badge, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.header = header;
    this.shimmer = shimmer;
    this.icon = icon;
    this.lottieView = lottieView;
    this.secondaryLottie = secondaryLottie;
    this.badge = badge;
    this.recyclerView = recyclerView;
    // root.findViewById searches the whole tree, root included, and is not checked, so these two
    // fields are set to whatever it returns, which the field comments allow to be null.
    this.adLoader = root.findViewById(R.id.adLoader);
    this.adLayoutIt = root.findViewById(R.id.adLayoutIt);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller must attach the returned root.
    View root = inflater.inflate(R.layout.shimmer_list, null, false);
    // id is set before each lookup, so the exception after the block names the view that came back
    // null.
    int id;
    missingId: {
      id = R.id.header;
      LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(root, R.id.header);
      if (header != null) {
        id = R.id.shimmer;
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, R.id.shimmer);
        if (shimmer != null) {
          id = R.id.badge;
          ImageView badge = (ImageView) ViewBindings.findChildViewById(root, R.id.badge);
          if (badge != null) {
            // btn_close_preview, btn_watch_video, header_desciption and, further on, title must
            // all be present, but none of them is stored.
            id = R.id.btn_close_preview;
            ConstraintLayout btnClosePreview = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.btn_close_preview);
            if (btnClosePreview != null) {
              id = R.id.btn_watch_video;
              ConstraintLayout btnWatchVideo = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.btn_watch_video);
              if (btnWatchVideo != null) {
                id = R.id.header_desciption;
                TextView headerDesciption = (TextView) ViewBindings.findChildViewById(root, R.id.header_desciption);
                if (headerDesciption != null) {
                  id = R.id.lottie_ad;
                  LottieAnimationView lottieAd = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.lottie_ad);
                  if (lottieAd != null) {
                    id = R.id.pd;
                    LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.pd);
                    if (lottie != null) {
                      id = R.id.logo;
                      ImageView logo = (ImageView) ViewBindings.findChildViewById(root, R.id.logo);
                      if (logo != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerView);
                        if (recyclerView != null) {
                          id = R.id.title;
                          TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
                          if (title != null) {
                            // Routing: the badge id's view becomes the icon field, lottie_ad
                            // becomes lottieView, pd becomes secondaryLottie, and logo becomes the
                            // badge field.
                            return new ShimmerListBinding((ConstraintLayout) root, header, shimmer, badge,
                                lottieAd, lottie, logo, recyclerView);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
