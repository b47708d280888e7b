/*
 * Binds an inflated item view to typed references. bind looks up six child ids in a fixed order
 * and requires each of them. Only the root, the image, the Lottie view under pd and the title text
 * are kept. If any lookup returns null, bind throws a NullPointerException naming that id's
 * resource, so a layout that loses one of these ids fails when it is bound.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.example.screenmirroring.R;

import viewbinding.ViewBinding;

public final class AnimatedItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Argument order differs from field order: bind passes the pd animation third, after the image.
   */
  public AnimatedItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView icon, @NonNull LottieAnimationView animation,
      @NonNull TextView title) {
    this.root = root;
    this.icon = icon;
    this.animation = animation;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AnimatedItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When the labelled block ends without returning, id still names
    // the view that came back null.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (image != null) {
        // The three guidelines imageHorizontal, isRound and paddingBottom must exist for bind to
        // succeed, but none of them is passed to the binding.
        id = R.id.imageHorizontal;
        Guideline imageHorizontal = (Guideline) ViewBindings.findChildViewById(rootView, R.id.imageHorizontal);
        if (imageHorizontal != null) {
          id = R.id.isRound;
          Guideline isRound = (Guideline) ViewBindings.findChildViewById(rootView, R.id.isRound);
          if (isRound != null) {
            id = R.id.paddingBottom;
            Guideline paddingBottom = (Guideline) ViewBindings.findChildViewById(rootView, R.id.paddingBottom);
            if (paddingBottom != null) {
              id = R.id.pd;
              LottieAnimationView pd = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.pd);
              if (pd != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                if (title != null) {
                  return new AnimatedItemBinding((ConstraintLayout) rootView, image,
                      pd, title);
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the full package:type/entry name of the missing id, which goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
