/*
 * Adapts SweetAlertDialog to the names the screens call: each method forwards to the matching
 * SweetAlertDialog method without adding state.
 */
package dialog;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * A SweetAlertDialog under the names the screens use: setMessage for the content text, a
 * positive button with its own listener, and close for a dismiss with the closing animation. The
 * type is one of SweetAlertDialog's types (ERROR_TYPE, SUCCESS_TYPE, WARNING_TYPE).
 */
public class MessageDialog extends SweetAlertDialog {

    public interface OnPositiveListener {
        void onClick(MessageDialog dialog);
    }

    public MessageDialog(Context context, int type) {
        super(context, type);
    }

    public void setMessage(String message) {
        setContentText(message);
    }

    public void setPositiveText(String text) {
        setConfirmText(text);
    }

    public void setPositiveListener(final OnPositiveListener listener) {
        setConfirmClickListener(new OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                // Hands back this MessageDialog rather than the SweetAlertDialog the library
                // passes, so listeners can call close or setMessage on it.
                listener.onClick(MessageDialog.this);
            }
        });
    }

    public void close() {
        // Dismisses after the library's closing animation, not at once.
        dismissWithAnimation();
    }
}
