/*
 * Backs a simple editor whose items alternate text blocks and images, each shown by its own holder
 * type. A per-holder TextWatcher writes text edits straight into the bound item. insertImageAt
 * splits a text block around a new image, and the delete button removes an image. After each
 * change, the content-change listener fires if hasContentChanged finds the items differ from the
 * snapshot taken by setInitialContentSnapshot. Edit mode controls whether text is editable and
 * whether delete buttons show. A pending focus position moves the caret into the text that follows
 * a newly inserted image.
 */
package com.im.adater;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.im.bean.EditorItem1;
import com.im.framework.util.ImgLoadUtil;
import com.dordabex.im.R;

import java.util.ArrayList;
import java.util.List;

public class EditorAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static class TextViewHolder extends RecyclerView.ViewHolder {
        EditText editText;
        TextWatcher textWatcher;

        public TextViewHolder(View itemView) {
            super(itemView);
            editText = itemView.findViewById(R.id.editText);
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageButton btnDelete;

        public ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            btnDelete = view.findViewById(R.id.btn_delete);
        }
    }

    /**
     * This is the caller's own list, not a copy, and the adapter changes it in place when text is
     * typed or images are inserted or deleted.
     */
    private final List<EditorItem1> items;
    private final Context context;
    private final OnTextInteractionListener listener;
    /**
     * Position whose text field should take focus on its next bind; -1 means none.
     */
    private int pendingFocusPosition = -1;
    private boolean isEditMode = true;
    private OnContentChangeListener contentChangeListener;
    /**
     * Null until setInitialContentSnapshot runs; while it is null, hasContentChanged reports a
     * change.
     */
    private List<EditorItem1> initialItemsSnapshot;

    public interface OnTextInteractionListener {
        void onTextEdit(int position, int cursorPosition);
    }
    public interface OnContentChangeListener {
        void onContentChanged();
    }
    public void setOnContentChangeListener(OnContentChangeListener listener) {
        this.contentChangeListener = listener;
    }
    public List<EditorItem1> getItems() {
        return items;
    }
    public void setInitialContentSnapshot(List<EditorItem1> initialItems) {
        this.initialItemsSnapshot = new ArrayList<>();
        // copy each item so later edits do not alter the snapshot
        for (EditorItem1 item : initialItems) {
            this.initialItemsSnapshot.add(new EditorItem1(item.type, item.text, item.imagePath, item.isLocal));
        }
    }
    public boolean hasContentChanged() {
        // A missing snapshot or a different item count counts as a change. Otherwise items are
        // compared pairwise by type, then by text for text items or by image path for image items;
        // isLocal is never compared.
        if (initialItemsSnapshot == null || items.size() != initialItemsSnapshot.size()) {
            return true;
        }
        for (int i = 0; i < items.size(); i++) {
            EditorItem1 currentItem = items.get(i);
            EditorItem1 initialItem = initialItemsSnapshot.get(i);
            if (currentItem.type != initialItem.type) {
                return true;
            }
            if (currentItem.type == EditorItem1.TYPE_TEXT && !currentItem.text.equals(initialItem.text)) {
                return true;
            }
            if (currentItem.type == EditorItem1.TYPE_IMAGE && !currentItem.imagePath.equals(initialItem.imagePath)) {
                return true;
            }
        }
        return false;
    }
    public EditorAdapter1(List<EditorItem1> items, Context context, OnTextInteractionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public boolean isEditMode() {
        return isEditMode;
    }
    /**
     * Redraws every row so text fields pick up the enabled state and delete buttons their
     * visibility.
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_TEXT gets the image layout and holder.
        if (viewType == EditorItem1.TYPE_TEXT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
            return new TextViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_image_s, parent, false);
            return new ImageViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EditorItem1 item = items.get(position);

        if (holder instanceof TextViewHolder) {
            TextViewHolder textHolder = (TextViewHolder) holder;
            // drop the watcher of a previously bound item before setting new text
            if (textHolder.textWatcher != null) {
                textHolder.editText.removeTextChangedListener(textHolder.textWatcher);
            }
            // With the old watcher removed, setting the text here neither writes into the previous
            // item nor fires the content-change listener.
            textHolder.editText.setText(item.text);

            textHolder.editText.setEnabled(isEditMode);
            textHolder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override
                public void afterTextChanged(Editable s) {
                    // Writes into the item captured at this bind, so the list holds the text as
                    // typed.
                    item.text = s.toString();
                    if (contentChangeListener != null && hasContentChanged()) {
                        contentChangeListener.onContentChanged();
                    }
                }
            };
            textHolder.editText.addTextChangedListener(textHolder.textWatcher);


            // When the field gains focus, it reports the position captured at this bind along with
            // the caret offset.
            textHolder.editText.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    int cursor = textHolder.editText.getSelectionStart();
                    listener.onTextEdit(position, cursor);
                }
            });
            // Moves the caret to the end of the text and clears the pending position, so later
            // binds do not take focus again.
            if (position == pendingFocusPosition) {
                textHolder.editText.requestFocus();
                textHolder.editText.setSelection(textHolder.editText.getText().length());
                pendingFocusPosition = -1;
            }

        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            imageHolder.btnDelete.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
            // Local items hold a URI string that is shown directly; other paths go through
            // ImgLoadUtil with a loading placeholder.
            if (item.isLocal) {
                imageHolder.imageView.setImageURI(Uri.parse(item.imagePath));
            } else {
                ImgLoadUtil.loadWrap(context, item.imagePath, imageHolder.imageView,com.im.framework.R.drawable.ic_loading_327_184);
            }
            imageHolder.btnDelete.setOnClickListener(v -> {

                items.remove(position);
                notifyItemRemoved(position);
                // Rebinds the rows from the removed index onward so their listeners capture their
                // new positions.
                notifyItemRangeChanged(position, items.size());
                if (contentChangeListener != null && hasContentChanged()) {
                    contentChangeListener.onContentChanged();
                }
            });

        }
    }
    /**
     * Splits the text item at the cursor and inserts an image between the two halves.
     */
    public void insertImageAt(int position, int cursorPosition, Uri imageUri) {
        EditorItem1 item = items.get(position);
        // Example: text "hello" with cursor 2 becomes "he", the image, and "llo" at position,
        // position + 1 and position + 2. cursorPosition must lie between 0 and the text length, or
        // substring throws.
        String remain = item.text.substring(0, cursorPosition);
        String rest = item.text.substring(cursorPosition);

        items.remove(position);

        // All three new items are marked local, so the image is later shown from its URI string.
        items.add(position, new EditorItem1(EditorItem1.TYPE_TEXT, remain, null, true));
        items.add(position + 1, new EditorItem1(EditorItem1.TYPE_IMAGE, null, imageUri.toString(), true));
        items.add(position + 2, new EditorItem1(EditorItem1.TYPE_TEXT, rest, null, true));

        // focus the text after the image on the next bind
        pendingFocusPosition = position + 2;
        notifyDataSetChanged();
        if (contentChangeListener != null && hasContentChanged()) {
            contentChangeListener.onContentChanged();
        }
    }




}
