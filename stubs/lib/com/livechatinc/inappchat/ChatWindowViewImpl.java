// Stand-in for the LiveChat in-app chat SDK, which no registry serves: a plain chat window that opens locally and reaches no chat service.
package com.livechatinc.inappchat;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.livechatinc.inappchat.models.NewMessageModel;

/**
 * A chat window: a header with the visitor and group from the configuration, the session's
 * messages, a text box with a send button, an attach button once file sharing is on, and a close
 * button. It tells the listener when it is initialised, shown or closed, and of each new message.
 */
public class ChatWindowViewImpl extends FrameLayout {
    private ChatWindowEventsListener listener;
    private ChatWindowConfiguration configuration;
    private boolean chatLoaded;
    private TextView header;
    private TextView transcript;
    private EditText input;
    private Button attach;
    private ActivityResultLauncher<String> filePicker;

    public ChatWindowViewImpl(Context context) {
        super(context);
    }

    public ChatWindowViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatWindowViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEventsListener(ChatWindowEventsListener listener) {
        this.listener = listener;
    }

    /**
     * Lets the visitor attach a file: the attach button opens a file picker through the registry,
     * and the picker is given up when the lifecycle ends.
     */
    public void supportFileSharing(ActivityResultRegistry registry, Lifecycle lifecycle, ChatWindowEventsListener eventsListener) {
        if (listener == null) {
            listener = eventsListener;
        }
        ActivityResultLauncher<String> launcher = registry.register("chat_window_file_" + getId(),
                new ActivityResultContracts.GetContent(), uri -> {
                    if (uri != null) {
                        addMessage("Attached file: " + uri.getLastPathSegment());
                    }
                });
        filePicker = launcher;
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                launcher.unregister();
            }
        });
        if (attach != null) {
            attach.setVisibility(VISIBLE);
        }
    }

    public void init(ChatWindowConfiguration configuration) {
        this.configuration = configuration;
        if (transcript == null) {
            buildViews();
        }
        header.setText("Support chat, group " + configuration.groupId + "\n" + visitorName()
                + (isEmpty(configuration.visitorEmail) ? "" : " <" + configuration.visitorEmail + ">"));
        StringBuilder text = new StringBuilder();
        for (NewMessageModel message : ChatWindowUtils.getMessages()) {
            text.append(message.getAuthor()).append(": ").append(message.getText()).append('\n');
        }
        showText(text.toString());
        chatLoaded = true;
        if (listener != null) {
            listener.onWindowInitialized();
        }
    }

    public boolean isChatLoaded() {
        return chatLoaded;
    }

    public void showChatWindow() {
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.onChatWindowVisibilityChanged(true);
        }
    }

    /** The window asks for no permissions, so a result is never its own. */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }

    private void hideChatWindow() {
        setVisibility(GONE);
        if (listener != null) {
            listener.onChatWindowVisibilityChanged(false);
        }
    }

    private void buildViews() {
        Context context = getContext();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);

        LinearLayout top = new LinearLayout(context);
        header = new TextView(context);
        top.addView(header, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> hideChatWindow());
        top.addView(close);
        column.addView(top);

        ScrollView scroll = new ScrollView(context);
        transcript = new TextView(context);
        transcript.setMovementMethod(LinkMovementMethod.getInstance());
        scroll.addView(transcript);
        column.addView(scroll, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bottom = new LinearLayout(context);
        input = new EditText(context);
        input.setHint("Type a message");
        bottom.addView(input, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        attach = new Button(context);
        attach.setText("Attach");
        attach.setVisibility(filePicker == null ? GONE : VISIBLE);
        attach.setOnClickListener(v -> pickFile());
        bottom.addView(attach);
        Button send = new Button(context);
        send.setText("Send");
        send.setOnClickListener(v -> {
            String message = input.getText().toString().trim();
            if (!message.isEmpty()) {
                input.setText("");
                addMessage(message);
            }
        });
        bottom.addView(send);
        column.addView(bottom);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void pickFile() {
        try {
            filePicker.launch("*/*");
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onFilePickerActivityNotFound();
            }
        }
    }

    private void addMessage(String text) {
        NewMessageModel message = new NewMessageModel(visitorName(), text);
        ChatWindowUtils.addMessage(message);
        showText(transcript.getText() + message.getAuthor() + ": " + text + "\n");
        if (listener != null) {
            listener.onNewMessage(message, isShown());
        }
    }

    /** Shows the text with its web links opened through the listener's handleUri first. */
    private void showText(String text) {
        SpannableString spannable = new SpannableString(text);
        Linkify.addLinks(spannable, Linkify.WEB_URLS);
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            Uri uri = Uri.parse(span.getURL());
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    openUri(uri);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        transcript.setText(spannable);
    }

    private void openUri(Uri uri) {
        if (listener != null && listener.handleUri(uri)) {
            return;
        }
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
            // No app on the device opens this link.
        }
    }

    private String visitorName() {
        return configuration == null || isEmpty(configuration.visitorName) ? "Visitor" : configuration.visitorName;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
