/*
 * Binds the one_doc_profile_fragment layout, a ConstraintLayout root, to one object with a typed
 * field for each of twenty-two required children, one of which is itself a nested binding for an
 * included loader layout. The inflate overloads produce the root view and pass it to bind. Bind
 * looks up the children one by one in a fixed order and stops at the first absent id, throwing
 * with that id's resource name. Otherwise it calls the private constructor with every reference,
 * and callers work through the public fields and attach getRoot to their container.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

import ixrador.store.R;

public final class OneDocProfileFragmentBinding implements ViewBinding {
  /**
   * Private and typed as the concrete root class, so getRoot returns a ConstraintLayout with no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView browseButton;

  @NonNull
  public final MaterialButton btnUpload;

  @NonNull
  public final MaterialCardView containerImage;

  /**
   * Unlike the other fields this holds a LoaderProgressBinding rather than a view: the included
   * layout's root is found by id and then bound by its own class, so its children are reached
   * through this object.
   */
  @NonNull
  public final LoaderProgressBinding containerLoader;

  @NonNull
  public final MaterialCardView containerMaterial;

  @NonNull
  public final TextView descriptionPharmacy;

  @NonNull
  public final MaterialCardView docStatusCard;

  @NonNull
  public final TextView errorNumberId;

  @NonNull
  public final TextView errorUploadDoc;

  @NonNull
  public final TextView fileFormat;

  @NonNull
  public final TextView fileName;

  /**
   * Typed as a plain EditText while imageFile is an AppCompatEditText; each declared type must be
   * compatible with the view the layout really has, or the assignment in bind throws
   * ClassCastException.
   */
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
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llToolbar;

  @NonNull
  public final MaterialCardView removeContainer;

  @NonNull
  public final TextView secondHeaderVerify;

  @NonNull
  public final TextView statusOfDoc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes all twenty-three references by position, so the argument order in bind must match this
   * parameter list exactly; several neighbouring parameters share a type, and a swap between them
   * would still compile.
   */
  private OneDocProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView browseButton, @NonNull MaterialButton btnUpload,
      @NonNull MaterialCardView containerImage, @NonNull LoaderProgressBinding containerLoader,
      @NonNull MaterialCardView containerMaterial, @NonNull TextView descriptionPharmacy,
      @NonNull MaterialCardView docStatusCard, @NonNull TextView errorNumberId,
      @NonNull TextView errorUploadDoc, @NonNull TextView fileFormat, @NonNull TextView fileName,
      @NonNull EditText idEditText, @NonNull MaterialCardView idNumberContainer,
      @NonNull MaterialCardView imageCard, @NonNull AppCompatEditText imageFile,
      @NonNull RoundedImageView imagePreview, @NonNull ImageView ivBack,
      @NonNull LinearLayoutCompat llToolbar, @NonNull MaterialCardView removeContainer,
      @NonNull TextView secondHeaderVerify, @NonNull TextView statusOfDoc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.browseButton = browseButton;
    this.btnUpload = btnUpload;
    this.containerImage = containerImage;
    this.containerLoader = containerLoader;
    this.containerMaterial = containerMaterial;
    this.descriptionPharmacy = descriptionPharmacy;
    this.docStatusCard = docStatusCard;
    this.errorNumberId = errorNumberId;
    this.errorUploadDoc = errorUploadDoc;
    this.fileFormat = fileFormat;
    this.fileName = fileName;
    this.idEditText = idEditText;
    this.idNumberContainer = idNumberContainer;
    this.imageCard = imageCard;
    this.imageFile = imageFile;
    this.imagePreview = imagePreview;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.removeContainer = removeContainer;
    this.secondHeaderVerify = secondHeaderVerify;
    this.statusOfDoc = statusOfDoc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneDocProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneDocProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only supplies layout params, and when
    // attachToParent is true the addView below attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.one_doc_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneDocProfileFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, and the first absent one ends the block, so only that id is
      // reported even when several views are missing.
      id = R.id.browseButton;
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

      id = R.id.containerLoader;
      // Fetched as a plain View because only its id is needed here; its concrete class is left to
      // LoaderProgressBinding.
      View containerLoader = ViewBindings.findChildViewById(rootView, id);
      if (containerLoader == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining ids are checked, so any exception it
      // raises would surface ahead of a missing later view.
      LoaderProgressBinding binding_containerLoader = LoaderProgressBinding.bind(containerLoader);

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

      id = R.id.docStatusCard;
      MaterialCardView docStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (docStatusCard == null) {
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

      // Ids here mix camelCase, such as imageCard, with snake_case, such as image_file, iv_back
      // and ll_toolbar; each must match the id spelling in the layout, since the R.id field names
      // come from it.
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayoutCompat llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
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

      id = R.id.statusOfDoc;
      TextView statusOfDoc = ViewBindings.findChildViewById(rootView, id);
      if (statusOfDoc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw containerLoader view, in the fifth slot; the cast
      // requires the inflated root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new OneDocProfileFragmentBinding((ConstraintLayout) rootView, browseButton, btnUpload,
          containerImage, binding_containerLoader, containerMaterial, descriptionPharmacy,
          docStatusCard, errorNumberId, errorUploadDoc, fileFormat, fileName, idEditText,
          idNumberContainer, imageCard, imageFile, imagePreview, ivBack, llToolbar, removeContainer,
          secondHeaderVerify, statusOfDoc, tvTitle);
    }
    // If every view up to idEditText is found but idNumberContainer is absent, id still holds
    // R.id.idNumberContainer and the message carries its full resource name, even if later views
    // such as imageCard are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
