/*
 * Builds and runs the standard-security settings dialog: toggle rows for opening the file, owner
 * permission and seven document permissions, two password rows and a closing tip. init builds
 * every row once into itemViews, and refreshList picks which rows are on screen from the two main
 * toggles. All toggle images share one click listener and all eye images share one touch listener,
 * and each view carries its item ID as a tag. The Boolean fields hold the chosen settings;
 * refreshToggles and updateToggleImage paint them onto the images, and onPasswordChanged enables
 * or disables the button flagged 4L from the password fields.
 */
package app.security.encrypt;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.uiextensions.utils.AppDisplay;

import app.dialog.BaseDialog2;
import app.res.drawable.Annotation;
import app.res.drawable.DrawableIds;
import app.LayoutRes;
import app.res.drawable.ResourceIds;
import app.res.drawable.ResourceIds2;
import app.res.drawable.StringResources;

import java.util.ArrayList;

public class PasswordSettingView extends BaseDialog2 {
    PDFViewCtrl pdfViewCtrl;
    EditText openPasswordEdit;
    /**
     * State of toggle item ID 1, painted on toggleImages index 0; onPasswordChanged only looks at
     * the open password while this is true.
     */
    Boolean openFileEnabled;
    /**
     * State of toggle item ID 2, painted on toggleImages index 1; the owner password only counts
     * while this is true.
     */
    Boolean ownerPermissionEnabled;
    ImageView openPasswordEye;
    EditText ownerPasswordEdit;
    ImageView ownerPasswordEye;
    /**
     * The permission flags from here to extractEnabled match toggle IDs 3 to 9 in declaration
     * order and toggleImages indexes 2 to 8.
     */
    Boolean printEnabled;
    Boolean fillFormEnabled;
    Boolean annotFormEnabled;
    Boolean assembleEnabled;
    Boolean modifyEnabled;
    Boolean extractAccessEnabled;
    Boolean extractEnabled;
    String userPassword;
    String ownerPassword;
    private LinearLayout settingList;
    /**
     * Filled in the order the rows are created, so each index is the item ID minus 1;
     * refreshToggles reads the images by these indexes.
     */
    private ArrayList<ImageView> toggleImages;
    /**
     * Holds the rows at positions 0 to 11, and positions are not item IDs: position 10 is the
     * owner password (ID 11) and position 11 is the tip. refreshList filters by position.
     */
    private ArrayList<View> itemViews;
    /**
     * One instance is shared by both eye images, and the tag on each image holds its item ID.
     */
    private View.OnTouchListener eyeTouchListener;
    private View.OnClickListener toggleClickListener;
    PdfEncryptHelper controller;

    /**
     * Sets the defaults: both main toggles off, every permission on and no views yet. The views
     * exist only after init.
     */
    public PasswordSettingView(Context context) {
        super(context);
        this.ownerPermissionEnabled = false;
        this.openFileEnabled = false;
        this.printEnabled = true;
        this.fillFormEnabled = true;
        this.annotFormEnabled = true;
        this.assembleEnabled = true;
        this.modifyEnabled = true;
        this.extractAccessEnabled = true;
        this.extractEnabled = true;
        this.openPasswordEdit = null;
        this.ownerPasswordEdit = null;
        this.toggleImages = null;
        this.itemViews = null;
        this.userPassword = null;
        this.ownerPassword = null;
        this.toggleClickListener = new ToggleClickListener(this);
        this.eyeTouchListener = new PasswordEyeTouchListener(this);
    }

    private View buildView() {
        View contentView = View.inflate(this.context, LayoutRes.rv_password_setting, null);
        contentView.setOnTouchListener(new SettingsTouchListener(this));
        // Each build turns off both main toggles and turns on some of the permissions again, so a
        // rebuilt dialog starts with only the toggle rows and the tip on screen.
        this.ownerPermissionEnabled = false;
        this.openFileEnabled = false;
        this.annotFormEnabled = true;
        this.extractEnabled = true;
        this.assembleEnabled = true;
        this.printEnabled = true;
         settingList = contentView.findViewById(ResourceIds2.settinglist);
         toggleImages = new ArrayList<ImageView>();
         itemViews = new ArrayList<View>();


        //openfile
        this.itemViews.add(createToggleItem(this.context.getString(StringResources.rv_doc_encrpty_standard_openfile), 1));
        //open password
        this.itemViews.add(createPasswordItem(this.context.getString(StringResources.rv_doc_encrpty_standard_password), 10));
        //ownerPermission
        this.itemViews.add(createToggleItem(this.context.getString(StringResources.rv_doc_encrpty_standard_owner_permission), 2));
        //print
        this.itemViews.add(createToggleItem(this.context.getString(StringResources.rv_doc_info_permission_print), 3));
        //fillform
        this.itemViews.add(createToggleItem(this.context.getString(StringResources.rv_doc_info_permission_fillform), 4));
        //annotform
        this.itemViews.add(createToggleItem(this.context.getString(StringResources.rv_doc_info_permission_annotform), 5));
        //assemble
        this.itemViews.add(createToggleItem(this.context.getString(StringResources.rv_doc_info_permission_assemble), 6));
        //modify
        this.itemViews.add(createToggleItem(this.context.getString(StringResources.rv_doc_info_permission_modify), 7));
        //extractaccess
        this.itemViews.add(createToggleItem(this.context.getString(StringResources.rv_doc_info_permission_extractaccess), 8));
        //extract
        this.itemViews.add(createToggleItem(this.context.getString(StringResources.rv_doc_info_permission_extract), 9));
        //owner password
        this.itemViews.add(createPasswordItem(this.context.getString(StringResources.rv_doc_encrpty_standard_password), 11));
        //bottom text
        String textString = context.getString(StringResources.rv_doc_encrpty_standard_bottom_tip1) + "\r\n\r\n" + context.getString(StringResources.rv_doc_encrpty_standard_bottom_tip2);
        // The tip reuses the row layout. Its text is made gray and its divider is hidden below, so
        // the list ends without a divider line.
        View bottomText = createTextItem(textString);
        TextView textView = (TextView) bottomText.findViewById(ResourceIds2.rv_password_item_textview);
        textView.setTextColor(this.context.getResources().getColor(Annotation.ux_text_color_body2_gray));
        bottomText.findViewById(ResourceIds2.rv_password_item_divide).setVisibility(View.GONE);
        this.itemViews.add(bottomText);

        // Both main toggles start off, so only positions 0, 2 and 11 are shown: the two main
        // toggles and the tip.
        refreshList(false, false);

        setContentView(contentView);
        setTitle(this.context.getString(StringResources.rv_doc_info_security_standard));
        setButton(5L);

        // The button flagged 4L starts disabled and only onPasswordChanged turns it on, once a
        // required password has text.
        setButtonEnable(false, 4L);
        // 8 is the value of View.GONE.
        setBackButtonVisibility(8);
        setListener(new OptionsCallback(this));
        return contentView;
    }

    /**
     * Paints all nine toggle images from the flags by list index: 0 is open file, 1 is owner
     * permission, and 2 to 8 are the permissions in item ID order. toggleImages is null until
     * buildView has run, so calling this earlier throws.
     */
    final void refreshToggles() {
        if (this.openFileEnabled) {
            this.toggleImages.get(0).setImageResource(DrawableIds.setting_on);
        } else {
            this.toggleImages.get(0).setImageResource(DrawableIds.setting_off);
        }

        if (this.ownerPermissionEnabled) {
            this.toggleImages.get(1).setImageResource(DrawableIds.setting_on);
        } else {
            this.toggleImages.get(1).setImageResource(DrawableIds.setting_off);
        }

        if (this.printEnabled) {
            this.toggleImages.get(2).setImageResource(DrawableIds.setting_on);
        } else {
            this.toggleImages.get(2).setImageResource(DrawableIds.setting_off);
        }

        if (this.fillFormEnabled) {
            this.toggleImages.get(3).setImageResource(DrawableIds.setting_on);
        } else {
            this.toggleImages.get(3).setImageResource(DrawableIds.setting_off);
        }

        if (this.annotFormEnabled) {
            this.toggleImages.get(4).setImageResource(DrawableIds.setting_on);
        } else {
            this.toggleImages.get(4).setImageResource(DrawableIds.setting_off);
        }

        if (this.assembleEnabled) {
            this.toggleImages.get(5).setImageResource(DrawableIds.setting_on);
        } else {
            this.toggleImages.get(5).setImageResource(DrawableIds.setting_off);
        }

        if (this.modifyEnabled) {
            this.toggleImages.get(6).setImageResource(DrawableIds.setting_on);
        } else {
            this.toggleImages.get(6).setImageResource(DrawableIds.setting_off);
        }

        if (this.extractAccessEnabled) {
            this.toggleImages.get(7).setImageResource(DrawableIds.setting_on);
        } else {
            this.toggleImages.get(7).setImageResource(DrawableIds.setting_off);
        }

        if (this.extractEnabled) {
            this.toggleImages.get(8).setImageResource(DrawableIds.setting_on);
        } else {
            this.toggleImages.get(8).setImageResource(DrawableIds.setting_off);
        }
    }


    /**
     * index is an item ID, 10 for the open password and 11 for the owner password. The button
     * follows whether the edited field is empty, but only while its main toggle is on. For
     * example, with owner permission on and "ab" in the owner field, index 11 enables it. With
     * both toggles on, the button follows the field that was edited last.
     */
    final void onPasswordChanged(int index) {
        if (index == 10 && this.openFileEnabled) {
            if (this.openPasswordEdit.getText().toString().length() == 0) {
                setButtonEnable(false, 4L);
            } else {
                setButtonEnable(true, 4L);
            }
        }

        if (index == 11 && this.ownerPermissionEnabled) {
            if (this.ownerPasswordEdit.getText().toString().length() == 0) {
                setButtonEnable(false, 4L);
            } else {
                setButtonEnable(true, 4L);
            }
        }

        // With both main toggles off, the button always ends disabled, whatever index was passed.
        if (!this.ownerPermissionEnabled && !this.openFileEnabled)
            setButtonEnable(false, 4L);
    }

    /**
     * Turns the password row layout into a plain text row: 10sp text with a leading line break,
     * and the image and the edit field hidden.
     */
    private View createTextItem(String itemTitle) {
        itemTitle = "\r\n" + itemTitle;

        View item = View.inflate(this.context, LayoutRes.rv_password_setting_item, null);
        TextView textView = ((TextView) item.findViewById(ResourceIds2.rv_password_item_textview));
        textView.setTextSize(10.0f);
        textView.setText(itemTitle);
        item.findViewById(ResourceIds2.rv_password_item_imagebutton).setVisibility(View.GONE);
        EditText input = ((EditText) item.findViewById(ResourceIds2.rv_password_item_edittext));
        input.setVisibility(View.GONE);

        return item;
    }

    /**
     * Stores controller before buildView because the password rows pass it to their key listeners.
     * Each call builds new rows and new lists.
     */
    public void init(PdfEncryptHelper controller, PDFViewCtrl pdfViewCtrl) {
        this.pdfViewCtrl = pdfViewCtrl;
        this.controller = controller;
        buildView();
    }

    /**
     * Builds a password row. Only IDs 10 and 11 store the field and eye image in
     * openPasswordEdit/openPasswordEye or ownerPasswordEdit/ownerPasswordEye, which
     * onPasswordChanged reads.
     */
    private View createPasswordItem(String pwdItem, int itemID) {
        RelativeLayout item = (RelativeLayout) View.inflate(this.context, LayoutRes.rv_password_setting_item, null);
        if (AppDisplay.of(this.context).isPad()) {
            // -1 is MATCH_PARENT; the row height comes from the pad or the phone dimension.
            item.setLayoutParams(new ViewGroup.LayoutParams(-1, (int) this.context.getResources().getDimension(ResourceIds.ux_list_item_height_1l_pad)));
        } else {
            item.setLayoutParams(new ViewGroup.LayoutParams(-1, (int) this.context.getResources().getDimension(ResourceIds.ux_list_item_height_1l_phone)));
        }

        ImageView imgBtn = ((ImageView) item.findViewById(ResourceIds2.rv_password_item_imagebutton));
        imgBtn.setImageResource(DrawableIds.rv_password_check_eye_normal);
        // The tag tells the shared eye listener which password row was touched.
        imgBtn.setTag(Integer.valueOf(itemID));
        imgBtn.setOnTouchListener(this.eyeTouchListener);
        // INVISIBLE keeps the image's layout space, so the row does not shift when it is shown.
        imgBtn.setVisibility(View.INVISIBLE);
        if (itemID == 10)
            openPasswordEye = imgBtn;
        if (itemID == 11)
            ownerPasswordEye = imgBtn;
        TextView textView = ((TextView) item.findViewById(ResourceIds2.rv_password_item_textview));
        textView.setText(pwdItem);

        EditText input = ((EditText) item.findViewById(ResourceIds2.rv_password_item_edittext));
        input.setHeight(AppDisplay.of(this.context).dpToPx(30.0f));
        // Restricts the typed characters and marks the field as a password; see
        // PasswordCharsKeyListener.
        input.setKeyListener(new PasswordCharsKeyListener(this.controller));
        input.addTextChangedListener(new PasswordInputWatcher(this, input, itemID));
        // Caps the input at 32 characters, the same upper bound PasswordTextWatcher checks.
        InputFilter[] filters = {new InputFilter.LengthFilter(32)};
        input.setFilters(filters);
        input.setHint(this.context.getString(StringResources.rv_doc_encrpty_standard_must_input));
        if (itemID == 10)
            openPasswordEdit = input;
        if (itemID == 11)
            ownerPasswordEdit = input;
        return item;
    }

    /**
     * Builds a toggle row and appends its image to toggleImages. The order of the calls therefore
     * fixes the indexes that refreshToggles uses.
     */
    private View createToggleItem(String toggleItem, int itemID) {
        RelativeLayout item = (RelativeLayout) View.inflate(this.context, LayoutRes.rv_password_setting_item, null);

        if (AppDisplay.of(this.context).isPad()) {
            item.setLayoutParams(new ViewGroup.LayoutParams(-1, (int) this.context.getResources().getDimension(ResourceIds.ux_list_item_height_1l_pad)));
        } else {
            item.setLayoutParams(new ViewGroup.LayoutParams(-1, (int) this.context.getResources().getDimension(ResourceIds.ux_list_item_height_1l_phone)));
        }

        ImageView toggleImage = ((ImageView) item.findViewById(ResourceIds2.rv_password_item_imagebutton));
        toggleImage.setTag(itemID);
        // Placeholder image; updateToggleImage below replaces it for IDs 1 to 9.
        toggleImage.setImageResource(DrawableIds.setting_on);
        toggleImage.setOnClickListener(this.toggleClickListener);
        this.toggleImages.add(toggleImage);

        TextView textView = ((TextView) item.findViewById(ResourceIds2.rv_password_item_textview));
        textView.setText(toggleItem);

        // Leaves 60dp free at the right end of the label.
        int privacy = AppDisplay.of(this.context).dpToPx(60.0f);
        textView.setPadding(0, 0, privacy, 0);

        EditText input = ((EditText) item.findViewById(ResourceIds2.rv_password_item_edittext));
        input.setVisibility(View.GONE);
        updateToggleImage(itemID, toggleImage);

        return item;
    }

    /**
     * Rebuilds the visible list from itemViews positions, not item IDs. Both toggles on shows all
     * 12 rows, and each other case adds a subset in list order.
     */
    void refreshList(boolean openEnabled, boolean ownerEnabled) {
        this.settingList.removeAllViews();
        int itemId;

        if ((openEnabled) && (ownerEnabled)) {
            for (itemId = 0; itemId < this.itemViews.size(); itemId++) {
                this.settingList.addView(this.itemViews.get(itemId));
            }
        } else if ((openEnabled) && (!ownerEnabled)) {
            // Open on, owner off: positions 0, 1, 2 and 11, that is the open toggle, the open
            // password, the owner toggle and the tip.
            for (itemId = 0; itemId < this.itemViews.size(); itemId++) {
                if (((itemId >= 0) && (itemId <= 2)) || (itemId == 11))
                    this.settingList.addView(this.itemViews.get(itemId));
            }
        } else if ((!openEnabled) && (ownerEnabled)) {
            // Owner on, open off: every row except position 1, the open password.
            for (itemId = 0; itemId < this.itemViews.size(); itemId++)
                if ((itemId == 0) || ((itemId >= 2) && (itemId <= 11)))
                    this.settingList.addView(this.itemViews.get(itemId));
        } else {
            if ((!openEnabled) && (!ownerEnabled)) {
                // Both off: only the two main toggles and the tip.
                for (itemId = 0; itemId < this.itemViews.size(); itemId++)
                    if ((itemId == 0) || (itemId == 2) || (itemId == 11))
                        this.settingList.addView(this.itemViews.get(itemId));
            }
        }
    }

    /**
     * Sets one image from the flag for its item ID, where refreshToggles works by list index. IDs
     * outside 1 to 9 leave the image as it was.
     */
    private void updateToggleImage(int itemId, ImageView imageView) {
        if (itemId == 1) {
            if (this.openFileEnabled) {
                imageView.setImageResource(DrawableIds.setting_on);
            } else {
                imageView.setImageResource(DrawableIds.setting_off);
            }
        } else if (itemId == 2) {
            if (this.ownerPermissionEnabled) {
                imageView.setImageResource(DrawableIds.setting_on);
            } else {
                imageView.setImageResource(DrawableIds.setting_off);
            }
        } else if (itemId == 5) {
            if (this.annotFormEnabled) {
                imageView.setImageResource(DrawableIds.setting_on);
            } else {
                imageView.setImageResource(DrawableIds.setting_off);
            }
        } else if (itemId == 9) {
            if (this.extractEnabled) {
                imageView.setImageResource(DrawableIds.setting_on);
            } else {
                imageView.setImageResource(DrawableIds.setting_off);
            }
        } else if (itemId == 6) {
            if (this.assembleEnabled) {
                imageView.setImageResource(DrawableIds.setting_on);
            } else {
                imageView.setImageResource(DrawableIds.setting_off);
            }
        } else if (itemId == 3) {
            if (this.printEnabled) {
                imageView.setImageResource(DrawableIds.setting_on);
            } else {
                imageView.setImageResource(DrawableIds.setting_off);
            }
        } else if (itemId == 4) {
            if (this.fillFormEnabled) {
                imageView.setImageResource(DrawableIds.setting_on);
            } else {
                imageView.setImageResource(DrawableIds.setting_off);
            }
        } else if (itemId == 7) {
            if (this.modifyEnabled) {
                imageView.setImageResource(DrawableIds.setting_on);
            } else {
                imageView.setImageResource(DrawableIds.setting_off);
            }
        } else if (itemId == 8) {
            if (this.extractAccessEnabled) {
                imageView.setImageResource(DrawableIds.setting_on);
            } else
                imageView.setImageResource(DrawableIds.setting_off);
        }
    }
}
