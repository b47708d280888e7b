package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.text_result.
 */
public final class TextResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView resultText;

  private TextResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView resultText) {
    this.rootView = rootView;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextResultBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.text_result, null, false));
  }

  @NonNull
  public static TextResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.resultText;
      TextView resultText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }
      return new TextResultBinding((ConstraintLayout) rootView, resultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
