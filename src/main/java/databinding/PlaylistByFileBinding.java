/*
 * Binds the playlist_by_file tree: two text fields; select-file, done and close controls; and a
 * native ad container holding a shimmer view and an included ad layout with its own binding. bind
 * resolves the eight views in a fixed order and throws on the first one absent. inflate is only a
 * shortcut that inflates the layout without a parent and then calls bind. All fields are final and
 * assigned once by the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.databinding.NativeAdLargeBinding;
import com.example.screenmirroring.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.playlist_by_file.
 */
public final class PlaylistByFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editFileName;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ConstraintLayout nativeAdContainer2;

  @NonNull
  public final ShimmerFrameLayout nativeShimmerContainer;

  @NonNull
  public final NativeAdLargeBinding nativeAdLayout;

  @NonNull
  public final MaterialButton btnSelectFile;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Parameter order matches the call in bind, not the order of the assignments below. Assignment
   * order has no effect, since the fields are independent.
   */
  private PlaylistByFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editFileName,
      @NonNull MaterialButton btnDone,
      @NonNull EditText etName,
      @NonNull ConstraintLayout nativeAdContainer2,
      @NonNull ShimmerFrameLayout nativeShimmerContainer,
      @NonNull NativeAdLargeBinding nativeAdLayout,
      @NonNull MaterialButton btnSelectFile,
      @NonNull AppCompatImageView btnClose) {
    this.btnSelectFile = btnSelectFile;
    this.btnClose = btnClose;
    this.rootView = rootView;
    this.editFileName = editFileName;
    this.btnDone = btnDone;
    this.etName = etName;
    this.nativeAdContainer2 = nativeAdContainer2;
    this.nativeShimmerContainer = nativeShimmerContainer;
    this.nativeAdLayout = nativeAdLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistByFileBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned tree is not attached anywhere; the caller adds getRoot() to a window or
    // container.
    return bind(inflater.inflate(R.layout.playlist_by_file, null, false));
  }

  @NonNull
  public static PlaylistByFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editFileName;
      // Lookups search only below rootView, never rootView itself, so an ID placed on the layout's
      // root element would not be found here.
      EditText editFileName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editFileName == null) {
        break missingId;
      }
      id = R.id.btnDone;
      MaterialButton btnDone = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }
      id = R.id.etName;
      EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }
      id = R.id.nativeAdContainer2;
      ConstraintLayout nativeAdContainer2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer2 == null) {
        break missingId;
      }
      id = R.id.nativeShimmerContainer;
      ShimmerFrameLayout nativeShimmerContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeShimmerContainer == null) {
        break missingId;
      }
      id = R.id.nativeAdLayout;
      View nativeAdLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayoutView == null) {
        break missingId;
      }
      // Wrapped before btnSelectFile and btnClose are searched, so an error inside the nested
      // binding is reported ahead of either of them being missing.
      NativeAdLargeBinding nativeAdLayout = NativeAdLargeBinding.bind(nativeAdLayoutView);
      id = R.id.btnSelectFile;
      MaterialButton btnSelectFile = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFile == null) {
        break missingId;
      }
      id = R.id.btnClose;
      AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      // All eight references are non-null at this point, which is what lets the fields carry
      // @NonNull.
      return new PlaylistByFileBinding((ConstraintLayout) rootView, editFileName, btnDone, etName, nativeAdContainer2, nativeShimmerContainer, nativeAdLayout, btnSelectFile, btnClose);
    }
    // Example: if btnClose is missing, the first seven lookups pass, id ends at R.id.btnClose, and
    // the exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
