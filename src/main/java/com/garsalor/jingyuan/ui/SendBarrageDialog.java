/*
 * Full-screen transparent dialog for typing a short barrage message and handing the trimmed text
 * to SendBarrageListener. When shown, it focuses the input after a short delay and opens the soft
 * keyboard. The send button and the keyboard's send action both go through onClickSend, which
 * rejects blank text with a toast. A counter shows how many of 25 characters remain.
 * showFullScreen shows the dialog with immersive system bars, and release drops the context and
 * listener references.
 */
package com.garsalor.jingyuan.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.lxj.xpopup.util.KeyboardUtils;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.databinding.DialogSendBarrageBinding;

/**
 * 继承自Dialog
 */
public class SendBarrageDialog extends Dialog {
	private Context context;
	private DialogSendBarrageBinding binding;
	private SendBarrageListener sendBarrageListener;

	public SendBarrageDialog(Context context, SendBarrageListener sendBarrageListener) {
		super(context, R.style.dialog_common_transparent);
		this.context = context;
		this.sendBarrageListener = sendBarrageListener;
		binding = DialogSendBarrageBinding.inflate(LayoutInflater.from(context));
		setContentView(binding.getRoot());
		Window window = getWindow();
		if (window != null) {
			// Matching the parent makes the transparent root cover the screen, so a tap outside
			// the input area reaches the root listener that dismisses the dialog.
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		initListener();
	}

	/**
	 * After release, a send still clears the field and dismisses, but the null check in
	 * onClickSend skips the listener.
	 */
	public void release() {
		context = null;
		sendBarrageListener = null;
	}

	private void initListener() {
		binding.getRoot().setOnClickListener(v -> dismiss());
		// The 200 ms delay lets the dialog window finish showing before focus is requested, so the
		// keyboard can attach to the input field.
		setOnShowListener(dialog -> binding.etInputContent.postDelayed(() -> {
			binding.etInputContent.setFocusable(true);
			binding.etInputContent.setFocusableInTouchMode(true);
			binding.etInputContent.requestFocus();
			KeyboardUtils.showSoftInput(binding.etInputContent);
		}, 200));
		binding.tvInputSend.setOnClickListener(view -> onClickSend());
		binding.etInputContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				// The remaining count is 25 minus the trimmed length, e.g. "  hi " gives 25 - 2 =
				// 23; text longer than 25 characters shows a negative number.
				int currLength = 25 - charSequence.toString().trim().length();
				binding.tvInputNum.setText(currLength + "");
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		binding.etInputContent.setOnEditorActionListener((textView, actionId, keyEvent) -> {
			// Returning true consumes the send action so the editor does not handle it further;
			// other actions fall through.
			if (actionId == EditorInfo.IME_ACTION_SEND) {
				onClickSend();
				return true;
			}
			return false;
		});
	}

	private void onClickSend() {
		// The keyboard is hidden before the blank check, so it closes even when the toast is
		// shown.
		KeyboardUtils.hideSoftInput(binding.etInputContent);
		String content = binding.etInputContent.getText().toString().trim();
		if (!TextUtils.isEmpty(content)) {
			if (sendBarrageListener != null) {
				sendBarrageListener.onSendMessage(content);
			}
			// Clearing the field means the next show starts empty.
			binding.etInputContent.setText("");
			dismiss();
		} else {
			Toast.makeText(context, R.string.drive_enter_send_barrage, Toast.LENGTH_SHORT).show();
		}
	}

	public void showFullScreen() {
		// The window is shown without focus so the immersive flags reach the decor view before the
		// window takes focus, which would otherwise bring back the system bars. Clearing the flag
		// afterwards lets the input receive focus and typing.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		super.show();
		fullScreenImmersive(getWindow().getDecorView());
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	}

	public void fullScreenImmersive(View view) {
		view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	public interface SendBarrageListener {
		void onSendMessage(String content);
	}
}
