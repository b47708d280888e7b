/*
 * Binds the play_list_by_url tree: a back image, a save button, a URL field and a title, plus an
 * ad area made of a card, a container and an included native ad layout with its own binding.
 * inflate creates an unattached tree and passes it to bind. bind resolves the seven views in a
 * fixed order and throws on the first one absent, so every public field of a built instance is
 * non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.databinding.NativeAdLargeBinding;
import com.example.screenmirroring.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.play_list_by_url.
 */
public final class PlayListByUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final MaterialButton plistBtnSave;

  @NonNull
  public final EditText urlEd;

  @NonNull
  public final TextView playlistTitle;

  @NonNull
  public final NativeAdLargeBinding nativeAd;

  @NonNull
  public final MaterialCardView adCard;

  @NonNull
  public final ConstraintLayout adContainer;

  private PlayListByUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back,
      @NonNull MaterialButton plistBtnSave,
      @NonNull EditText urlEd,
      @NonNull TextView playlistTitle,
      @NonNull NativeAdLargeBinding nativeAd,
      @NonNull MaterialCardView adCard,
      @NonNull ConstraintLayout adContainer) {
    this.rootView = rootView;
    this.back = back;
    this.plistBtnSave = plistBtnSave;
    this.urlEd = urlEd;
    this.playlistTitle = playlistTitle;
    this.nativeAd = nativeAd;
    this.adCard = adCard;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayListByUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached, and its XML
    // layout_ attributes have no parent to be resolved against. The caller adds getRoot() to a
    // window or container itself.
    return bind(inflater.inflate(R.layout.play_list_by_url, null, false));
  }

  @NonNull
  public static PlayListByUrlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      // Each cast assumes the XML declares that widget type. A different type throws
      // ClassCastException here rather than the NullPointerException below.
      AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.plistBtnSave;
      MaterialButton plistBtnSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (plistBtnSave == null) {
        break missingId;
      }
      id = R.id.urlEd;
      EditText urlEd = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (urlEd == null) {
        break missingId;
      }
      id = R.id.playlistTitle;
      TextView playlistTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playlistTitle == null) {
        break missingId;
      }
      id = R.id.nativeAd;
      View nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }
      // The included layout is wrapped before adCard and adContainer are looked up. A failure
      // inside NativeAdLargeBinding.bind therefore surfaces even when a later view is also
      // missing.
      NativeAdLargeBinding nativeAd = NativeAdLargeBinding.bind(nativeAdView);
      id = R.id.adCard;
      MaterialCardView adCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (adCard == null) {
        break missingId;
      }
      id = R.id.adContainer;
      ConstraintLayout adContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      return new PlayListByUrlBinding((ConstraintLayout) rootView, back, plistBtnSave, urlEd, playlistTitle, nativeAd, adCard, adContainer);
    }
    // Example: with urlEd absent, the break leaves id at R.id.urlEd. getResourceName turns it into
    // a name of the form package:id/urlEd, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
