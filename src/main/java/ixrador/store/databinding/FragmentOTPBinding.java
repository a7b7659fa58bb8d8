/*
 * Inflates the fragment_o_t_p layout and gives typed, non-null references to its ConstraintLayout
 * root and twelve child views: a button, four ImeListenerEditText fields, an ImageView and six
 * TextViews. Both inflate overloads run the LayoutInflater and then call bind. bind resolves every
 * child by resource id and only then calls the private constructor, so a returned binding never
 * holds a null view. If any child is missing, no binding is built and a NullPointerException
 * naming that id is thrown instead.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixrador.store.R;
import ixrador.store.common.presentation.custom.ImeListenerEditText;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life; inflating again needs a new instance.
 */
public final class FragmentOTPBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinueWithOtp;

  /**
   * The four code fields share the custom ImeListenerEditText type. bind looks them up in order
   * from 1 to 4, so if several are missing, the lowest-numbered one is reported.
   */
  @NonNull
  public final ImeListenerEditText etOtp1;

  @NonNull
  public final ImeListenerEditText etOtp2;

  @NonNull
  public final ImeListenerEditText etOtp3;

  @NonNull
  public final ImeListenerEditText etOtp4;

  @NonNull
  public final ImageView ivIxradorLogo;

  @NonNull
  public final TextView tvBackToLogin;

  @NonNull
  public final TextView tvEditMobileNumber;

  @NonNull
  public final TextView tvEnterOtpDescription;

  @NonNull
  public final TextView tvEnterOtpTitle;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvResendOtpTimer;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null.
   */
  private FragmentOTPBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinueWithOtp, @NonNull ImeListenerEditText etOtp1,
      @NonNull ImeListenerEditText etOtp2, @NonNull ImeListenerEditText etOtp3,
      @NonNull ImeListenerEditText etOtp4, @NonNull ImageView ivIxradorLogo,
      @NonNull TextView tvBackToLogin, @NonNull TextView tvEditMobileNumber,
      @NonNull TextView tvEnterOtpDescription, @NonNull TextView tvEnterOtpTitle,
      @NonNull TextView tvResendOtp, @NonNull TextView tvResendOtpTimer) {
    this.rootView = rootView;
    this.btnContinueWithOtp = btnContinueWithOtp;
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.ivIxradorLogo = ivIxradorLogo;
    this.tvBackToLogin = tvBackToLogin;
    this.tvEditMobileNumber = tvEditMobileNumber;
    this.tvEnterOtpDescription = tvEnterOtpDescription;
    this.tvEnterOtpTitle = tvEnterOtpTitle;
    this.tvResendOtp = tvResendOtp;
    this.tvResendOtpTimer = tvResendOtpTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOTPBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and comes
    // back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root, which bind needs; with true it would return
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_o_t_p, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOTPBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out and is reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that, at any break, it holds the id that just failed.
      id = R.id.btn_continue_with_otp;
      AppCompatButton btnContinueWithOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithOtp == null) {
        break missingId;
      }

      id = R.id.et_otp_1;
      ImeListenerEditText etOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp1 == null) {
        break missingId;
      }

      id = R.id.et_otp_2;
      ImeListenerEditText etOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp2 == null) {
        break missingId;
      }

      id = R.id.et_otp_3;
      ImeListenerEditText etOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp3 == null) {
        break missingId;
      }

      id = R.id.et_otp_4;
      ImeListenerEditText etOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp4 == null) {
        break missingId;
      }

      id = R.id.iv_ixrador_logo;
      ImageView ivIxradorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIxradorLogo == null) {
        break missingId;
      }

      id = R.id.tv_back_to_login;
      TextView tvBackToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToLogin == null) {
        break missingId;
      }

      id = R.id.tv_edit_mobile_number;
      TextView tvEditMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEditMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_enter_otp_description;
      TextView tvEnterOtpDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterOtpDescription == null) {
        break missingId;
      }

      id = R.id.tv_enter_otp_title;
      TextView tvEnterOtpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterOtpTitle == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp_timer;
      TextView tvResendOtpTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtpTimer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentOTPBinding((ConstraintLayout) rootView, btnContinueWithOtp, etOtp1, etOtp2,
          etOtp3, etOtp4, ivIxradorLogo, tvBackToLogin, tvEditMobileNumber, tvEnterOtpDescription,
          tvEnterOtpTitle, tvResendOtp, tvResendOtpTimer);
    }
    // Reached only through a break. getResourceName turns the int id into package:id/name form, so
    // a missing et_otp_3 yields a message ending in id/et_otp_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
