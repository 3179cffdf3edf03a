/*
 * Bundles five unrelated zero-argument actions in one class, chosen by kind: flagging a dropped
 * printer network and logging it, signing out, starting a reprint of a saved job, reporting a
 * picked date range, and copying a share link to the clipboard with its span styles. The three
 * Object slots hold different types for each kind and are cast inside invoke, so callers must fill
 * them in the order that case expects or a ClassCastException follows. Every case returns the
 * shared unit value.
 */
package app.discovery2;

import A0.K0_2;
import A0.k0_2;

import E7.r0;

import T0.p0_2;

import android.content.ClipData;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import androidx.lifecycle.Z_2;

import app.auth.AuthClient;
import app.diagnostics.LogCategory;
import app.listeners.SignOutListener;
import app.logging.AppLog;
import app.print2.ErrorResult;
import app.print2.PrintLoading;
import app.print2.PrintViewModel2;
import app.print2.SubmitPrintJob;
import app.print.PrintJob;
import app.session.SignOutCallback;
import app.print3.CreatedShareLink;
import app.print.ui2.AuthUiState;
import app.print.ui2.SignInScreenKt;

import app.core2.I_2;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import w0.o1_2;

public final class PrintActionLambda implements q7.a {
    /**
     * Selects the branch in invoke: 0 to 3 each have their own case, and any other value copies
     * the share link.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public PrintActionLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        I_2 unit = I_2.a;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (this.kind) {
            // first is the AtomicBoolean shared with the running job and second is the PrintEngine
            // whose logger records the drop. The flag is set before the log call, so it is raised
            // even if logging fails.
            case 0:
                ((AtomicBoolean) first).set(true);
                AppLog.log(((PrintEngine) second).logger, LogCategory.WIFI, "the printer network dropped during the job", null, null,
                        (String) third, 12);
                return unit;
            case 1:
                {
                    int defaultIndex = SignInScreenKt.DefaultIndex;
                    // Sign-out starts only while the auth state is not already submitting, so a
                    // repeated tap does not start a second sign-out. The listener receives the
                    // callback and the client and runs when the Task completes.
                    if (!((AuthUiState) ((k0_2) second).getValue()).submitting) {
                        AuthClient client = (AuthClient) first;
                        Task task = client.signOut();
                        SignOutCallback callback = (SignOutCallback) third;
                        task.addOnCompleteListener(new SignOutListener(6, callback, client));
                    }
                    return unit;
                }
            case 2:
                {
                    ((k0_2) third).setValue(Boolean.FALSE);
                    PrintViewModel2 viewModel = (PrintViewModel2) first;
                    PrintJob job = (PrintJob) second;
                    r0 state = viewModel.mutableState;
                    // Returning while the state is PrintLoading keeps a second trigger from
                    // submitting the same job twice. This works because the loading state is
                    // stored before the submission is launched below.
                    if (!(state.getValue() instanceof PrintLoading)) {
                        String path = job.sourceFilePath;
                        // The saved source file must pass N and still exist on disk. Otherwise the
                        // user is told to open Saved files or upload it again.
                        if (!y7.s_2.N(path) && new File(path).exists()) {
                            String printerId = job.target.id;
                            // A printer id that N rejects is treated like a missing one, so the
                            // job ends in the no-printer error.
                            if (y7.s_2.N(printerId)) {
                                printerId = null;
                            }
                            if (printerId == null) {
                                Object current;
                                // Re-reads the state and repeats until state.h accepts the
                                // replacement. A new ErrorResult is built on every attempt.
                                do {
                                    current = state.getValue();
                                } while (!state.h(current,
                                        new ErrorResult("This print has no printer on record. Upload the file and scan the printer to print it.")));
                            } else {
                                Object current;
                                do {
                                    current = state.getValue();
                                } while (!state.h(current, PrintLoading.INSTANCE));
                                // The submission gets the printer id checked above rather than
                                // reading it from the job again.
                                B7.G_2.y(Z_2.g(viewModel), null, null, new SubmitPrintJob(job, viewModel, printerId, null), 3);
                            }
                        } else {
                            Object current;
                            do {
                                current = state.getValue();
                            } while (!state.h(current,
                                    new ErrorResult("This file is no longer on your phone. Open Saved files or upload it again to print.")));
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    Long startMillis = (Long) first;
                    // Nothing is reported when no start was picked. A missing end falls back to
                    // the start: for example, start 0 with no end gives the range 0 to 86399999.
                    if (startMillis != null) {
                        long start = startMillis;
                        Long endMillis = ((o1_2) second).b();
                        long end = endMillis != null ? endMillis.longValue() : start;
                        // Extend the end to the last millisecond of its day.
                        v7.p_2 range = new v7.p_2(start, end + 86399999L);
                        ((q7.c_2) third).invoke(range);
                    }
                    return unit;
                }
            default:
                {
                    // Copies the share link's URL. When the annotated text carries span styles,
                    // each style is written into its own Parcel, Base64-encoded and attached as an
                    // Annotation over its character range.
                    Object companion = w1.h.Companion;
                    String url = ((CreatedShareLink) second).url;
                    CharSequence text = url;
                    w1.h annotated = new w1.h(url);
                    m1.p_2 clipboard = (m1.p_2) first;
                    List emptyList = d7.z_2.a_3;
                    ArrayList spanStyles = annotated.c;
                    // Span styles are written into Parcel-encoded annotations so the rich text survives the clipboard.
                    if (!(spanStyles == null ? emptyList : spanStyles).isEmpty()) {
                        SpannableString spannable = new SpannableString(text);
                        K0_2 encoder = new K0_2();
                        // An initial Parcel is obtained so the first loop pass can recycle it in
                        // the same way as every later pass.
                        encoder.a_3 = Parcel.obtain();
                        if (spanStyles != null) {
                            emptyList = spanStyles;
                        }
                        int size = emptyList.size();
                        for (int i = 0; i < size; i++) {
                            w1.g_2 range = (w1.g_2) emptyList.get(i);
                            w1.G_2 style = (w1.G_2) range.a_3;
                            ((Parcel) encoder.a_3).recycle();
                            encoder.a_3 = Parcel.obtain();
                            long color = style.a.a();
                            long unspecifiedColor = T0.y_2.g;
                            // Each attribute is written only when it is set, after its own tag
                            // byte, from 1 for the foreground color through 12 for the shadow.
                            if (!T0.y_2.d(color, unspecifiedColor)) {
                                encoder.e((byte) 1);
                                long foreground = style.a.a();
                                ((Parcel) encoder.a_3).writeLong(foreground);
                            }
                            long unspecifiedUnit = I1.w_2.c;
                            long fontSize = style.b;
                            boolean fontSizeUnspecified = I1.w_2.a(fontSize, unspecifiedUnit);
                            // Defaults to 2, which is the value kept when the font synthesis value
                            // is 1.
                            int synthesisCode = 2;
                            if (!fontSizeUnspecified) {
                                encoder.e((byte) 2);
                                encoder.m(fontSize);
                            }
                            A1.q_2 fontWeight = style.c;
                            if (fontWeight != null) {
                                encoder.e((byte) 3);
                                ((Parcel) encoder.a_3).writeInt(fontWeight.a_3);
                            }
                            A1.m_2 fontStyle = style.d;
                            if (fontStyle != null) {
                                encoder.e((byte) 4);
                                int value = fontStyle.a;
                                // Traced: a value of 1 writes byte 1, and every other value writes
                                // 0.
                                encoder.e(value == 0 || value != 1 ? (byte) 0 : (byte) 1);
                            }
                            A1.o_2 fontSynthesis = style.e;
                            if (fontSynthesis != null) {
                                encoder.e((byte) 5);
                                int value = fontSynthesis.a;
                                // Traced mapping: 0 gives 0, 65535 gives 1, 1 keeps the default 2,
                                // 2 gives 3, and anything else gives 0.
                                if (value != 0) {
                                    if (value == 65535) {
                                        synthesisCode = 1;
                                    } else if (value != 1) {
                                        if (value == 2) {
                                            synthesisCode = 3;
                                        } else {
                                            synthesisCode = 0;
                                        }
                                    }
                                } else {
                                    synthesisCode = 0;
                                }
                                encoder.e((byte) synthesisCode);
                            }
                            String featureSettings = style.g;
                            if (featureSettings != null) {
                                encoder.e((byte) 6);
                                ((Parcel) encoder.a_3).writeString(featureSettings);
                            }
                            long letterSpacing = style.h;
                            if (!I1.w_2.a(letterSpacing, unspecifiedUnit)) {
                                encoder.e((byte) 7);
                                encoder.m(letterSpacing);
                            }
                            H1.b_2 baselineShift = style.i;
                            if (baselineShift != null) {
                                encoder.e((byte) 8);
                                encoder.f(baselineShift.a);
                            }
                            H1.I_2 geometricTransform = style.j;
                            if (geometricTransform != null) {
                                encoder.e((byte) 9);
                                encoder.f(geometricTransform.a);
                                encoder.f(geometricTransform.b);
                            }
                            long background = style.l;
                            if (!T0.y_2.d(background, unspecifiedColor)) {
                                encoder.e((byte) 10);
                                ((Parcel) encoder.a_3).writeLong(background);
                            }
                            H1.A_2 textDecoration = style.m;
                            if (textDecoration != null) {
                                encoder.e((byte) 11);
                                ((Parcel) encoder.a_3).writeInt(textDecoration.a_3);
                            }
                            p0_2 shadow = style.n;
                            if (shadow != null) {
                                encoder.e((byte) 12);
                                ((Parcel) encoder.a_3).writeLong(shadow.a);
                                // The offset packs two floats into one long. The float in the high
                                // 32 bits is written first, then the one in the low 32 bits, then
                                // shadow.c.
                                long offset = shadow.b;
                                encoder.f(Float.intBitsToFloat((int) (offset >> 32)));
                                encoder.f(Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                                encoder.f(shadow.c);
                            }
                            // Flag 0 is Base64.DEFAULT.
                            String encoded = Base64.encodeToString(((Parcel) encoder.a_3).marshall(), 0);
                            Annotation annotation = new Annotation("androidx.compose.text.SpanStyle", encoded);
                            int end = range.c;
                            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the annotation spans
                            // range.b up to range.c and does not grow when text is inserted at its
                            // edges.
                            spannable.setSpan(annotation, range.b, end, 33);
                        }
                        text = spannable;
                    }
                    // Both the styled and the unstyled text are copied under the clip label "plain
                    // text".
                    ClipData clip = ClipData.newPlainText("plain text", text);
                    clipboard.a.setPrimaryClip(clip);
                    ((k0_2) third).setValue(Boolean.TRUE);
                    return unit;
                }
        }
    }
}
