/*
 * Produces one of many fixed values on demand, chosen by the case code given at construction, so
 * one class serves as many different lazy initializers. Fifteen cases build a list serializer for
 * a DTO's element type. Others return shared constants or a new state holder, two look up
 * SQLiteDatabase methods by reflection, and two always throw. Nothing is cached here: each invoke
 * call rebuilds serializers, state holders and reflective lookups, so any sharing depends on the
 * caller keeping the result.
 */
package app.factory;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import app.colors.ColorEntry;

import app.print2.PrintOrderComponents;
import app.print3.CardSide;

import app.serializers.IntSerializer;
import app.serializers.ListSerializer;
import app.serializers.StringSerializer;

import app.theme.DefaultStateHolder;
import app.theme.IssueColors;
import app.theme.ThemeColors;

import com.zaltevik.core.data.remote.dto.DocumentDto;
import com.zaltevik.core.data.remote.dto.EligibleOrderDto;
import com.zaltevik.core.data.remote.dto.ReportableJobsResponse;
import com.zaltevik.core.data.remote.dto.ReportablePrinterDto;
import com.zaltevik.core.data.remote.dto.SavedDocumentsResponseDto;
import com.zaltevik.core.data.remote.dto.ScratchCardDto;
import com.zaltevik.core.data.remote.dto.ScratchCardsResponseDto;
import com.zaltevik.core.data.remote.dto.ShareClaimResultDto;
import com.zaltevik.core.data.remote.dto.ShareCreateRequestDto;
import com.zaltevik.core.data.remote.dto.ShareDocumentDto;
import com.zaltevik.core.data.remote.dto.ShareLinkDto;
import com.zaltevik.core.data.remote.dto.ShareLinksResponseDto;
import com.zaltevik.core.data.remote.dto.ShareQuoteDto;
import com.zaltevik.core.data.remote.dto.SharedPrintRequestDto;
import com.zaltevik.core.data.remote.dto.SubmitMultiRatingRequest;
import com.zaltevik.core.data.remote.dto.UploadLimitsDto;
import com.zaltevik.core.data.remote.dto.VendorOrderGroupDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.SerializationException;

import java.lang.reflect.Method;
import java.util.Iterator;

public final class LazyProvider implements Function0 {
    /**
     * Selects the branch invoke runs; values 0 to 28 have their own case, and every other value,
     * negative ones included, falls to the default.
     */
    public final int $case;

    public LazyProvider(int i) {
        this.$case = i;
    }

    @Override
    public final Object invoke() {
        // Stays null for the reflection cases when the lookup fails, so callers of cases 24 and 25
        // must handle a null Method.
        Method method = null;
        // Each case is the body of a separate lambda.
        switch (this.$case) {
            case 0: {
                // Reading the companion initializes the DTO class first. The list serializer is
                // built from the element serializer alone, so for example case 0 yields a list of
                // ReportablePrinterDto.
                ReportableJobsResponse.Companion companion = ReportableJobsResponse.Companion;
                return new ListSerializer(ReportablePrinterDto.$serializer.INSTANCE, 0);
            }
            case 1: {
                SavedDocumentsResponseDto.Companion companion2 = SavedDocumentsResponseDto.Companion;
                return new ListSerializer(DocumentDto.$serializer.INSTANCE, 0);
            }
            case 2: {
                ScratchCardsResponseDto.Companion companion3 = ScratchCardsResponseDto.Companion;
                return new ListSerializer(ScratchCardDto.$serializer.INSTANCE, 0);
            }
            case 3: {
                ShareClaimResultDto.Companion companion4 = ShareClaimResultDto.Companion;
                return new ListSerializer(ShareDocumentDto.$serializer.INSTANCE, 0);
            }
            case 4: {
                ShareCreateRequestDto.Companion companion5 = ShareCreateRequestDto.Companion;
                return new ListSerializer(StringSerializer.INSTANCE, 0);
            }
            case 5: {
                ShareLinkDto.Companion companion6 = ShareLinkDto.Companion;
                return new ListSerializer(ShareDocumentDto.$serializer.INSTANCE, 0);
            }
            case 6: {
                ShareLinksResponseDto.Companion companion7 = ShareLinksResponseDto.Companion;
                return new ListSerializer(ShareLinkDto.$serializer.INSTANCE, 0);
            }
            case 7: {
                ShareQuoteDto.Companion companion8 = ShareQuoteDto.Companion;
                return new ListSerializer(ShareDocumentDto.$serializer.INSTANCE, 0);
            }
            case 8: {
                SharedPrintRequestDto.Companion companion9 = SharedPrintRequestDto.Companion;
                return new ListSerializer(ShareDocumentDto.$serializer.INSTANCE, 0);
            }
            case 9: {
                SubmitMultiRatingRequest.Companion companion10 = SubmitMultiRatingRequest.Companion;
                return new ListSerializer(StringSerializer.INSTANCE, 0);
            }
            case 10: {
                SubmitMultiRatingRequest.Companion companion11 = SubmitMultiRatingRequest.Companion;
                return new ListSerializer(StringSerializer.INSTANCE, 0);
            }
            case 11: {
                UploadLimitsDto.Companion companion12 = UploadLimitsDto.Companion;
                return new ListSerializer(StringSerializer.INSTANCE, 0);
            }
            case 12: {
                VendorOrderGroupDto.Companion companion13 = VendorOrderGroupDto.Companion;
                return new ListSerializer(EligibleOrderDto.$serializer.INSTANCE, 0);
            }
            case 13: {
                VendorOrderGroupDto.Companion companion14 = VendorOrderGroupDto.Companion;
                return new ListSerializer(StringSerializer.INSTANCE, 0);
            }
            case 14: {
                return O7.t_2.b;
            }
            case 15: {
                return O7.q_2.b;
            }
            case 16: {
                return O7.o_2.b;
            }
            case 17: {
                return O7.s_2.b;
            }
            case 18: {
                return O7.e_2.b;
            }
            case 19: {
                // Touching the companion forces class initialization, so the static color set is
                // populated before it is read.
                ThemeColors.Companion.getClass();
                return ThemeColors.lightColors;
            }
            case 20: {
                IssueColors.Companion.getClass();
                return IssueColors.issueColors;
            }
            case 21: {
                // A new instance on every call, unlike the shared constants returned by the
                // neighbouring cases.
                return new DefaultStateHolder();
            }
            case 22: {
                // Always throws instead of returning, so any read that lands here fails with this
                // message.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }
            case 23: {
                // The only list serializer here that is built without first touching a DTO
                // companion.
                return new ListSerializer(IntSerializer.INSTANCE, 0);
            }
            case 24: {
                try {
                    // getDeclaredMethod finds the method whatever its access, and setAccessible
                    // lets it be invoked from here.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                    return method;
                } catch (Throwable unused) {
                    return method;
                }
            }
            case 25:
                try {
                    b3.d_2.Companion.getClass();
                    // Takes a Method read from b3.d_2.d and looks up beginTransaction on the class
                    // that method returns. If that return type lacks the four-argument overload,
                    // getDeclaredMethod throws and the catch leaves the result null.
                    Method method2 = (Method) ((c7.i_2) b3.d_2.d).getValue();
                    // A null Method or a null return type skips the lookup and also returns null.
                    if (method2 != null) {
                        Class<?> returnType = method2.getReturnType();
                        if (returnType != null) {
                            method = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                            return method;
                        }
                    }
                } catch (Throwable unused2) {
                }
                return method;
            case 26: {
                // static read kept for its class-initialization side effect
                int i = PrintOrderComponents.initMarker;
                // Returns Unit, so the result carries no data; the call has effect only through
                // the static read above.
                return Unit.INSTANCE;
            }
            case 27: {
                // Always throws: requesting an array serializer by class alone is rejected with
                // this message.
                throw new SerializationException("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory");
            }
            case 28: {
                Iterator it = ColorEntry.entries.iterator();
                while (it.hasNext()) {
                    int i2 = ((ColorEntry) it.next()).value;
                }
                return A0.b_2.t((ColorEntry) d7.q_2.i0(ColorEntry.entries));
            }
            default: {
                // Fallback for every unlisted case code, built from the card's front side.
                return A0.b_2.t(CardSide.FRONT);
            }
        }
    }
}
