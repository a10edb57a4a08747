/*
 * Holds typed references into an inflated calendar_layout: a LinearLayout root, three
 * NumberPickers and a TextView. Callers go through inflate or bind, and bind only builds an
 * instance after all four children are found, so each public field is non-null. Each inflate
 * overload funnels into bind, so the lookup rules are the same on every path.
 */
package pl.cyvofen.pracuj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.cyvofen.pracuj.R;

public final class CalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker rvDays;

  @NonNull
  public final NumberPicker rvMonths;

  @NonNull
  public final NumberPicker rvYears;

  @NonNull
  public final TextView tvAccept;

  private CalendarLayoutBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker rvDays,
      @NonNull NumberPicker rvMonths, @NonNull NumberPicker rvYears, @NonNull TextView tvAccept) {
    this.rootView = rootView;
    this.rvDays = rvDays;
    this.rvMonths = rvMonths;
    this.rvYears = rvYears;
    this.tvAccept = tvAccept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater uses parent only for layout params; the addView call
    // below performs the attach, so passing attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in the order rv_days, rv_months, rv_years, tv_accept; if both rv_months and
    // tv_accept are absent, the break happens on rv_months and only that ID is reported.
    missingId: {
      id = R.id.rv_days;
      NumberPicker rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.rv_months;
      NumberPicker rvMonths = ViewBindings.findChildViewById(rootView, id);
      if (rvMonths == null) {
        break missingId;
      }

      id = R.id.rv_years;
      NumberPicker rvYears = ViewBindings.findChildViewById(rootView, id);
      if (rvYears == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups succeed, so a root of the wrong
      // type surfaces as ClassCastException, not as a missing-view error.
      return new CalendarLayoutBinding((LinearLayout) rootView, rvDays, rvMonths, rvYears,
          tvAccept);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
