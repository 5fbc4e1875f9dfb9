/*
 * Binds the dialog's close icon, ilClosePopIv, to CashDialog.close() through a debounced listener
 * and removes that listener on unbind; the one-argument constructor searches the dialog window's
 * decor view.
 */
package com.quabevo.storymer.module.cash.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevo.storymer.R;

public class CashDialog_ViewBinding implements Unbinder {
    private CashDialog target;

    private View ilClosePopIvView;

    public CashDialog_ViewBinding(CashDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public CashDialog_ViewBinding(final CashDialog target, View source) {
        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.ilClosePopIv, "method 'close'");
        ilClosePopIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a repeated unbind throw, and nulling the listener lets the
        // view release the dialog.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        ilClosePopIvView.setOnClickListener(null);
        ilClosePopIvView = null;
    }
}
