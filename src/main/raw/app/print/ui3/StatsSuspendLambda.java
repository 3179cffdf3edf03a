/*
 * Builds a HomeUiState from a LocalState, a UserSlice, a downloads list, a paused flag and an
 * AppConfig. invoke copies these into a fresh instance that shares the owning PrintViewModel.
 * invokeSuspend then computes, without suspending, the recent unprinted documents, job counts,
 * trend, page split, spend, a points figure and the queued and failed counts. The points history
 * comes from the view model's selectedItems rather than from the inputs.
 */
package app.print.ui3;

import app.models.AppConfig;
import app.models.Balance;
import app.models.PointsEntry;
import app.models.PrintCostCalculator;
import app.models.PrintMethod;
import app.models.PrintOptions;
import app.models.PrintQuote;
import app.models.Printer;
import app.models.StoredDocument;
import app.models.UserProfile;
import app.print.JobStatus;
import app.print.PrintJob;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class StatsSuspendLambda extends i7.j_2 implements q7.i_2 {
    public final /* synthetic */ PrintViewModel owner;

    public AppConfig filter;
    public boolean paused;
    public LocalState state;
    public java.util.List downloads;
    public UserSlice config;

    /**
     * The 6 matches the six arguments invoke takes: five inputs plus the continuation.
     */
    public StatsSuspendLambda(PrintViewModel printViewModel, g7.c_2 continuation) {
        super(6, continuation);
        this.owner = printViewModel;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        // A new instance per call gives each run its own copy of the five input fields; the
        // receiver contributes only owner.
        StatsSuspendLambda statsSuspendLambda = new StatsSuspendLambda(this.owner, (g7.c_2) obj6);
        statsSuspendLambda.state = (LocalState) obj;
        statsSuspendLambda.config = (UserSlice) obj2;
        statsSuspendLambda.downloads = (java.util.List) obj3;
        statsSuspendLambda.paused = ((Boolean) obj4).booleanValue();
        statsSuspendLambda.filter = (AppConfig) obj5;
        return statsSuspendLambda.invokeSuspend(null);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h7.a coroutineSingletons = h7.a.COROUTINE_SUSPENDED;
        C5.c_2.U(obj);
        LocalState localState = this.state;
        UserSlice userSlice = this.config;
        java.util.List list = this.downloads;
        boolean isPaused = this.paused;
        AppConfig appConfig = this.filter;
        UserProfile mProfile = userSlice.profile;
        Printer mStorage = localState.printer;
        List mDocuments = localState.documents;
        List mJobs = localState.jobs;
        PrintJob mActiveJob = localState.activeJob;
        boolean isProfileLoading = userSlice.isProfileLoading;
        String profileError = userSlice.profileError;
        Balance points = userSlice.balance;
        boolean isBalanceLoading = userSlice.isBalanceLoading;
        int earnedPoints = userSlice.earnedPoints;
        List mSelectedItems = (List) owner.selectedItems.getValue();
        Iterable documentsIterable = mDocuments;
        Collection destination$iv$iv = new ArrayList();
        for (Object element$iv$iv : documentsIterable) {
            // Only documents whose printedAt is null are kept; that list goes with 5 to d7.q_2.A0
            // to form recentDocuments.
            if (((StoredDocument) element$iv$iv).printedAt == null) {
                destination$iv$iv.add(element$iv$iv);
            }
        }
        java.util.List recentDocuments = d7.q_2.A0((java.util.List) destination$iv$iv, 5);
        Iterable jobsIterable = mJobs;
        Collection destination$iv$iv2 = new ArrayList();
        for (Object element$iv$iv2 : jobsIterable) {
            if (((PrintJob) element$iv$iv2).state == JobStatus.COMPLETED) {
                destination$iv$iv2.add(element$iv$iv2);
            }
        }
        // completedJobs and completedIterable are the same list of COMPLETED jobs. From that list,
        // isSameMonth with 0 selects thisMonthJobs, whose size is the headline count, and
        // isSameMonth with 1 gives lastMonthCount.
        Collection completedJobs = (java.util.List) destination$iv$iv2;
        int lastMonthCount = 0;
        Iterable completedIterable = (java.util.List) destination$iv$iv2;
        Collection destination$iv$iv3 = new ArrayList();
        for (Object element$iv$iv3 : completedIterable) {
            if (PrintViewModel.isSameMonth(0, ((PrintJob) element$iv$iv3).updatedAt)) {
                destination$iv$iv3.add(element$iv$iv3);
            }
        }
        java.util.List thisMonthJobs = (java.util.List) destination$iv$iv3;
        int size = thisMonthJobs.size();
        if (!completedJobs.isEmpty()) {
            int count$iv = 0;
            for (Object element$iv : completedJobs) {
                // The branch ends in a throw only if the count wraps below zero; otherwise it
                // simply counts matches.
                if (PrintViewModel.isSameMonth(1, ((PrintJob) element$iv).updatedAt) && (count$iv = count$iv + 1) < 0) {
                    d7.r_2.T();
                    throw null;
                }
            }
            lastMonthCount = count$iv;
        }
        Iterable<PrintJob> thisMonthIterable = thisMonthJobs;
        Iterator it = thisMonthIterable.iterator();
        int totalColorPages = 0;
        int totalBwPages = 0;
        while (it.hasNext()) {
            PrintJob printJob = (PrintJob) it.next();
            PrintOptions options = printJob.options;
            int copies = options.copies;
            if (copies < 1) {
                copies = 1;
            }
            int completed = printJob.pagesCompleted;
            int jobPages = printJob.totalPages;
            // Without a recorded page total, the job size is inferred from completed sheets: 7
            // completed with 2 copies gives max(1, 7 / 2) = 3 pages, and nothing completed gives
            // 1.
            if (jobPages <= 0) {
                jobPages = completed > 0 ? Math.max(1, completed / copies) : 1;
            }
            int logicalPages = options.countPages(jobPages);
            int logicalColorPages = options.countColorPages(jobPages);
            // Black-and-white pages are whatever countPages leaves after countColorPages for the
            // same jobPages.
            int logicalBwPages = options.countPages(jobPages) - options.countColorPages(jobPages);
            int effectiveCopies = logicalPages * copies;
            if (effectiveCopies < 1) {
                effectiveCopies = 1;
            }
            // A job with no completed count is treated as fully printed, because
            // effectiveCompleted then equals effectiveCopies.
            int effectiveCompleted = completed > 0 ? completed : effectiveCopies;
            // A finished job adds its page counts times copies: 10 logical pages with 4 in colour
            // and 2 copies add 8 colour and 12 black-and-white pages.
            if (effectiveCompleted >= effectiveCopies) {
                totalColorPages += logicalColorPages * copies;
                totalBwPages += logicalBwPages * copies;
            } else {
                // Partially printed job: split the completed pages by the color share of the document
                float colorRatio = logicalPages > 0 ? ((float) logicalColorPages) / ((float) logicalPages) : 0.0f;
                // For a partial job, 7 of 20 sheets done with a 0.4 colour share gives (int) 2.8 =
                // 2 colour and 5 black-and-white, so truncation never rounds colour up.
                int colorCompleted = (int) (((float) effectiveCompleted) * colorRatio);
                totalColorPages += colorCompleted;
                totalBwPages += Math.max(0, effectiveCompleted - colorCompleted);
            }
        }
        int totalPages = totalColorPages + totalBwPages;
        int totalPaise = 0;
        Iterator it3 = thisMonthIterable.iterator();
        while (it3.hasNext()) {
            PrintJob job = (PrintJob) it3.next();
            int cost = job.costPaise;
            // A job with no stored cost is priced by an estimate that uses PrintMethod.POINTS and
            // the raw totalPages, not the inferred jobPages.
            if (cost <= 0) {
                PrintCostCalculator printCostCalculator = PrintQuote.Companion;
                PrintMethod method = PrintMethod.POINTS;
                cost = PrintCostCalculator.estimateCost$default(printCostCalculator, null, job.options, job.totalPages, method, job.documentName, 0, 0, 224).subtotal();
            }
            totalPaise += cost;
        }
        Iterable selectedIterable = mSelectedItems;
        Collection destination$iv$iv4 = new ArrayList();
        for (Object element$iv$iv4 : selectedIterable) {
            PointsEntry pointsEntry = (PointsEntry) element$iv$iv4;
            // Points entries count only if isValid() is true and isSameMonth with 0 holds for
            // createdAt; they are read from owner.selectedItems at the time of this call.
            if (pointsEntry.isValid() && PrintViewModel.isSameMonth(0, pointsEntry.createdAt)) {
                destination$iv$iv4.add(element$iv$iv4);
            }
        }
        Iterable<PointsEntry> validEntries = destination$iv$iv4;
        Iterator it4 = validEntries.iterator();
        int totalPoints = 0;
        while (it4.hasNext()) {
            PointsEntry entry = (PointsEntry) it4.next();
            totalPoints += entry.points;
        }
        Integer pointsSpent = totalPoints > 0 ? Integer.valueOf(totalPoints) : null;
        int pointsThisMonth = 0;
        // With no positive points total, the figure falls back to totalPaise / 100 / 10 in integer
        // division: 2550 gives 25 and then 2, and a totalPaise of 0 or less gives 0.
        int pointsThisMonth2 = pointsSpent != null ? pointsSpent.intValue() : totalPaise > 0 ? (((totalPaise / 100) / 10) + 0) * 1 : 0;
        // The trend is the integer percentage change against lastMonthCount, and it is null when
        // that count is 0: 6 against 4 gives 50, and 3 against 4 gives -25.
        Integer trend = lastMonthCount == 0 ? null : Integer.valueOf(((size - lastMonthCount) * 100) / lastMonthCount);
        // If the page split came to zero, the sum of pagesCompleted over thisMonthJobs is used
        // instead.
        if (totalPages <= 0) {
            totalPages = 0;
            for (Object element$iv : thisMonthJobs) {
                totalPages += ((PrintJob) element$iv).pagesCompleted;
            }
        }
        PrintVolume printVolume = new PrintVolume(
                size,
                trend,
                totalPages,
                totalPaise,
                pointsThisMonth2,
                totalColorPages,
                totalBwPages);

        PrintJob activeJob = mActiveJob;
        // An active job in a terminal state is dropped, so HomeUiState receives either a
        // non-terminal job or null.
        if (activeJob != null && activeJob.state.isTerminal()) {
            activeJob = null;
        }
        // pointsThisMonth is reused here to hold the number of QUEUED jobs across the whole job
        // list, and that count is what HomeUiState receives in this position; failedCount below
        // likewise counts FAILED jobs over all jobs.
        if (!mJobs.isEmpty()) {
            int count$iv2 = 0;
            for (Object element$iv2 : mJobs) {
                if (((PrintJob) element$iv2).state == JobStatus.QUEUED && (count$iv2 = count$iv2 + 1) < 0) {
                    d7.r_2.T();
                    throw null;
                }
            }
            pointsThisMonth = count$iv2;
        }
        int failedCount = 0;
        if (!mJobs.isEmpty()) {
            for (Object element$iv3 : mJobs) {
                if (((PrintJob) element$iv3).state == JobStatus.FAILED && (failedCount = failedCount + 1) < 0) {
                    d7.r_2.T();
                    throw null;
                }
            }
        }
        return new HomeUiState(
                mProfile,
                isProfileLoading,
                profileError,
                appConfig,
                points,
                isBalanceLoading,
                mStorage,
                list,
                recentDocuments,
                printVolume,
                activeJob,
                pointsThisMonth,
                failedCount,
                isPaused,
                earnedPoints,
                16);
    }
}
