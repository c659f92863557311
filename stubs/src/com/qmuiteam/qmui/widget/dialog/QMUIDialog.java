// Stand-in for QMUI 1.x's QMUIDialog and its CheckableDialogBuilder (not served by any registry
// here): only what this project calls. A dialog listing the items with the checked one marked; a
// tap calls the listener with the item's index.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context, int styleResId) {
        super(context, styleResId);
    }

    public static class CheckableDialogBuilder {
        private final Context context;
        private int checkedIndex = -1;
        private CharSequence[] items = new CharSequence[0];
        private DialogInterface.OnClickListener listener;

        public CheckableDialogBuilder(Context context) {
            this.context = context;
        }

        public CheckableDialogBuilder setCheckedIndex(int checkedIndex) {
            this.checkedIndex = checkedIndex;
            return this;
        }

        public CheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.listener = listener;
            return this;
        }

        public QMUIDialog create(int styleResId) {
            final QMUIDialog dialog = new QMUIDialog(context, styleResId);
            ListView listView = new ListView(context);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            // Rows here are the platform's single-choice list items in a bare ListView; QMUI's own
            // builder lays the dialog out with its own menu item views.
            listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items));
            listView.setItemChecked(checkedIndex, true);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    listener.onClick(dialog, position);
                }
            });
            dialog.setContentView(listView);
            return dialog;
        }
    }
}
