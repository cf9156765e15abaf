/*
 * Collects a name, an email address and a message, and on send hands them to MailHelper, which
 * reports back through a listener. On success the listener opens a chooser for an email intent
 * with the prepared subject, text and attachment; on failure it shows an error toast. A progress
 * dialog covers the wait. The fields are cleared only when the chooser returns RESULT_OK.
 */
package ru.pelrorex.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import ru.pelrorex.common.MailHelper;
import ru.pelrorex.khl_dinamo_mn.R;
import ru.pelrorex.utils.IntentUtils;
import ru.pelrorex.utils.OutputUtils;

public class SendFeedbackFragment extends BaseSettingsDetailsFragment {

    private EditText etName, etEmail, etMessage;

    /**
     * Callbacks may arrive after the fragment has left its activity. Each one then returns early
     * when getActivity() is null, leaving the dialog untouched.
     */
    private MailHelper.Listener mMailListener = new MailHelper.Listener() {
        @Override
        public void apply(final MailHelper.Message message) {
            if (getActivity() == null) return;
            SendFeedbackFragment.super.hideProgressDialog();

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, message.getSubject());
            intent.putExtra(Intent.EXTRA_TEXT, message.getMessage());
            // The recipient is a fixed support address, passed as an array because EXTRA_EMAIL
            // expects String[].
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sportsportal.example"});
            // The message/rfc822 type narrows the chooser to apps that handle email messages.
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_STREAM, message.getFile());

            // Starting an intent that no app can handle would throw ActivityNotFoundException, so
            // a toast is shown instead.
            if (!IntentUtils.isActivityValid(getActivity(), intent)) {
                Toast.makeText(getActivity(), R.string.error_no_activity, Toast.LENGTH_LONG).show();
            } else {
                // onActivityResult matches request code 107 to clear the form.
                startActivityForResult(Intent.createChooser(intent, null), 107);
            }
        }

        @Override
        public void error() {
            if (getActivity() == null) return;
            SendFeedbackFragment.super.hideProgressDialog();
            Toast.makeText(getActivity(), R.string.text_common_error, Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vContent = inflater.inflate(R.layout.settings_send_feedback, container, false);
        etName = (EditText) vContent.findViewById(R.id.et_input_name);
        etEmail = (EditText) vContent.findViewById(R.id.et_input_email);
        etMessage = (EditText) vContent.findViewById(R.id.et_input_message);
        Button btnSend = (Button) vContent.findViewById(R.id.btn_send_feedback);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSendButtonClick();
            }
        });
        return vContent;
    }

    private void onSendButtonClick() {
        // All three fields must be non-empty; the email text is not checked for format.
        boolean fieldsAreOk = checkInput(etName, etEmail, etMessage);

        if (!fieldsAreOk) {
            OutputUtils.showToast(R.string.send_mail_input_alert, Toast.LENGTH_SHORT, getActivity());
        } else {
            MailHelper.prepareMail(getActivity(), etName.getText().toString(), etEmail.getText().toString(),
                    etMessage.getText().toString(), mMailListener);
            // The dialog is shown after prepareMail is called, and both listener callbacks hide
            // it.
            super.showProgressDialog(R.string.please_wait);
        }
    }

    private boolean checkInput(EditText etName, EditText etEmail, EditText etMessage) {
        return !TextUtils.isEmpty(etName.getText()) && !TextUtils.isEmpty(etEmail.getText()) && !TextUtils.isEmpty(etMessage.getText());
    }

    private void clearInputFields() {
        etName.setText("");
        etEmail.setText("");
        etMessage.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
        getAnalytics().trackPageView("Settings: Send Feedback Screen");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            // Only RESULT_OK clears the fields, so other result codes keep the text. Any other
            // request code is passed to the superclass.
            case 107:
                if (resultCode == Activity.RESULT_OK) {
                    clearInputFields();
                }
            break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
            break;
        }
    }
}
