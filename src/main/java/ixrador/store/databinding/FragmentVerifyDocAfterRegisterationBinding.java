/*
 * Wraps the fragment_verify_doc_after_registeration layout, whose root is a NestedScrollView, in
 * an object that holds one typed reference for each required child view. Both inflate overloads
 * build the view tree and pass it to bind. Callers can also call bind directly on a view that was
 * already inflated. bind looks up all twenty-one child ids in a fixed order and throws on the
 * first one it cannot find, so a constructed instance never carries a null view. The references
 * are final and never change after construction.
 */
package ixrador.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

import ixrador.store.R;

public final class FragmentVerifyDocAfterRegisterationBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class, so getRoot can return it without a cast;
   * bind does the cast once, when the instance is built.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView browseButton;

  @NonNull
  public final MaterialButton btnUpload;

  @NonNull
  public final MaterialCardView containerImage;

  @NonNull
  public final MaterialCardView containerMaterial;

  @NonNull
  public final TextView descriptionPharmacy;

  @NonNull
  public final TextView errorNumberId;

  @NonNull
  public final TextView errorUploadDoc;

  @NonNull
  public final TextView fileFormat;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView headerVerify;

  @NonNull
  public final EditText idEditText;

  @NonNull
  public final MaterialCardView idNumberContainer;

  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final AppCompatEditText imageFile;

  @NonNull
  public final RoundedImageView imagePreview;

  @NonNull
  public final ImageView ivIxradorLogo;

  @NonNull
  public final MaterialCardView removeContainer;

  @NonNull
  public final TextView secondHeaderVerify;

  @NonNull
  public final TextView stepSize;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView verifyLater;

  /**
   * Private, so bind is the only way to build an instance, and bind passes a view here only after
   * finding it. The arguments arrive in the same order that bind looks them up.
   */
  private FragmentVerifyDocAfterRegisterationBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView browseButton, @NonNull MaterialButton btnUpload,
      @NonNull MaterialCardView containerImage, @NonNull MaterialCardView containerMaterial,
      @NonNull TextView descriptionPharmacy, @NonNull TextView errorNumberId,
      @NonNull TextView errorUploadDoc, @NonNull TextView fileFormat, @NonNull TextView fileName,
      @NonNull TextView headerVerify, @NonNull EditText idEditText,
      @NonNull MaterialCardView idNumberContainer, @NonNull MaterialCardView imageCard,
      @NonNull AppCompatEditText imageFile, @NonNull RoundedImageView imagePreview,
      @NonNull ImageView ivIxradorLogo, @NonNull MaterialCardView removeContainer,
      @NonNull TextView secondHeaderVerify, @NonNull TextView stepSize,
      @NonNull TextView tvLanguage, @NonNull TextView verifyLater) {
    this.rootView = rootView;
    this.browseButton = browseButton;
    this.btnUpload = btnUpload;
    this.containerImage = containerImage;
    this.containerMaterial = containerMaterial;
    this.descriptionPharmacy = descriptionPharmacy;
    this.errorNumberId = errorNumberId;
    this.errorUploadDoc = errorUploadDoc;
    this.fileFormat = fileFormat;
    this.fileName = fileName;
    this.headerVerify = headerVerify;
    this.idEditText = idEditText;
    this.idNumberContainer = idNumberContainer;
    this.imageCard = imageCard;
    this.imageFile = imageFile;
    this.imagePreview = imagePreview;
    this.ivIxradorLogo = ivIxradorLogo;
    this.removeContainer = removeContainer;
    this.secondHeaderVerify = secondHeaderVerify;
    this.stepSize = stepSize;
    this.tvLanguage = tvLanguage;
    this.verifyLater = verifyLater;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params until something adds it to a
   * container. Same as calling the three-argument overload with null and false.
   */
  @NonNull
  public static FragmentVerifyDocAfterRegisterationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyDocAfterRegisterationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater builds the root's layout params for that parent's type,
    // while false stops the inflater from attaching it; attaching happens just below, under the
    // caller's flag. When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_verify_doc_after_registeration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, because it is cast to NestedScrollView once every
   * lookup has succeeded.
   */
  @NonNull
  public static FragmentVerifyDocAfterRegisterationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id holding the missing
    // view's id. For example, if browseButton is found but btnUpload is absent, id equals
    // R.id.btnUpload and no later view is checked. When several views are missing, only the first
    // one in this sequence is reported.
    missingId: {
      id = R.id.browseButton;
      // findChildViewById searches only the views below rootView, so an id placed on the root
      // itself is not found here.
      MaterialCardView browseButton = ViewBindings.findChildViewById(rootView, id);
      if (browseButton == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      MaterialButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.containerImage;
      MaterialCardView containerImage = ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = R.id.containerMaterial;
      MaterialCardView containerMaterial = ViewBindings.findChildViewById(rootView, id);
      if (containerMaterial == null) {
        break missingId;
      }

      id = R.id.descriptionPharmacy;
      TextView descriptionPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPharmacy == null) {
        break missingId;
      }

      id = R.id.errorNumberId;
      TextView errorNumberId = ViewBindings.findChildViewById(rootView, id);
      if (errorNumberId == null) {
        break missingId;
      }

      id = R.id.errorUploadDoc;
      TextView errorUploadDoc = ViewBindings.findChildViewById(rootView, id);
      if (errorUploadDoc == null) {
        break missingId;
      }

      id = R.id.fileFormat;
      TextView fileFormat = ViewBindings.findChildViewById(rootView, id);
      if (fileFormat == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.headerVerify;
      TextView headerVerify = ViewBindings.findChildViewById(rootView, id);
      if (headerVerify == null) {
        break missingId;
      }

      id = R.id.idEditText;
      EditText idEditText = ViewBindings.findChildViewById(rootView, id);
      if (idEditText == null) {
        break missingId;
      }

      id = R.id.idNumberContainer;
      MaterialCardView idNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (idNumberContainer == null) {
        break missingId;
      }

      id = R.id.imageCard;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.image_file;
      AppCompatEditText imageFile = ViewBindings.findChildViewById(rootView, id);
      if (imageFile == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      RoundedImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.iv_ixrador_logo;
      ImageView ivIxradorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIxradorLogo == null) {
        break missingId;
      }

      id = R.id.removeContainer;
      MaterialCardView removeContainer = ViewBindings.findChildViewById(rootView, id);
      if (removeContainer == null) {
        break missingId;
      }

      id = R.id.second_header_verify;
      TextView secondHeaderVerify = ViewBindings.findChildViewById(rootView, id);
      if (secondHeaderVerify == null) {
        break missingId;
      }

      id = R.id.stepSize;
      TextView stepSize = ViewBindings.findChildViewById(rootView, id);
      if (stepSize == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.verifyLater;
      TextView verifyLater = ViewBindings.findChildViewById(rootView, id);
      if (verifyLater == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new FragmentVerifyDocAfterRegisterationBinding((NestedScrollView) rootView,
          browseButton, btnUpload, containerImage, containerMaterial, descriptionPharmacy,
          errorNumberId, errorUploadDoc, fileFormat, fileName, headerVerify, idEditText,
          idNumberContainer, imageCard, imageFile, imagePreview, ivIxradorLogo, removeContainer,
          secondHeaderVerify, stepSize, tvLanguage, verifyLater);
    }
    // Turns the numeric id into its package-qualified resource name, so the message names the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
