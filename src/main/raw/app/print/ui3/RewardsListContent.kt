/*
 * Fills a lazy list with five items in a fixed order: a static header, a header block, an items
 * block, a static body and a footer block. The constructor only stores two states, the screen
 * model and twelve content lambdas. invoke copies them into locals and gives groups of them to the
 * three block objects. Each block is wrapped in a ComposableLambdaProvider with true and a fixed
 * integer.
 */
package app.print.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class RewardsListContent : (LazyListScope) -> Any
{
    val headerContent : () -> Unit
    val titleContent : () -> Unit
    val rowScope : RewardsScreenModel
    val balanceState : MutableState<*>
    val emptyContent : () -> Unit
    val footerContent : () -> Unit
    val countState : () -> Unit
    val listItemContent : () -> Unit
    val summaryContent : () -> Unit
    val detailContent : () -> Unit
    val actionContent : () -> Unit
    val itemsContent : () -> Unit
    val loadingContent : () -> Unit
    val retryContent : () -> Unit
    val titleState : MutableState<*>

    constructor(
        balanceState: MutableState<*>,
        titleState: MutableState<*>,
        rowScope: RewardsScreenModel,
        headerContent: () -> Unit,
        titleContent: () -> Unit,
        emptyContent: () -> Unit,
        footerContent: () -> Unit,
        countState: () -> Unit,
        listItemContent: () -> Unit,
        summaryContent: () -> Unit,
        detailContent: () -> Unit,
        actionContent: () -> Unit,
        itemsContent: () -> Unit,
        loadingContent: () -> Unit,
        retryContent: () -> Unit,
    )
    {
        this.headerContent = headerContent
        this.titleContent = titleContent
        this.rowScope = rowScope
        this.balanceState = balanceState
        this.emptyContent = emptyContent
        this.footerContent = footerContent
        this.countState = countState
        this.listItemContent = listItemContent
        this.summaryContent = summaryContent
        this.detailContent = detailContent
        this.actionContent = actionContent
        this.itemsContent = itemsContent
        this.loadingContent = loadingContent
        this.retryContent = retryContent
        this.titleState = titleState
    }

    override fun invoke(lazyListScope: LazyListScope): Any
    {
        // The first and fourth items use shared static content from ScreenComposables instead of
        // blocks built per instance.
        lazyListScope.item(content = ScreenComposables.headerContent)
        val rowScope = rowScope
        val balanceState = balanceState
        val headerContent = headerContent
        val titleContent = titleContent
        // The header block gets the header and title lambdas, the screen model and balanceState.
        // titleContent is also passed to the items block, so both blocks share it.
        val rewardsHeaderBlock = RewardsHeaderBlock(headerContent, titleContent, rowScope, balanceState, 0)
        lazyListScope.item(content = ComposableLambdaProvider(rewardsHeaderBlock, true, 1981581018))
        val itemsContent = itemsContent
        val loadingContent = loadingContent
        val emptyContent = emptyContent
        val footerContent = footerContent
        val countState = countState
        val listItemContent = listItemContent
        val summaryContent = summaryContent
        val detailContent = detailContent
        val actionContent = actionContent
        // The items block takes the ten list lambdas. Neither state nor the screen model is passed
        // to it.
        val rewardsItemsBlock = RewardsItemsBlock(titleContent, emptyContent, footerContent, countState, listItemContent, summaryContent, detailContent, actionContent, itemsContent, loadingContent, 1)
        lazyListScope.item(content = ComposableLambdaProvider(rewardsItemsBlock, true, 1582868251))
        lazyListScope.item(content = ScreenComposables.body)
        val titleState = titleState
        val retryContent = retryContent
        // The footer gets only titleState and retryContent. The order of the item calls sets the
        // order on screen, so moving a call moves its section.
        val rewardsFooterBlock = RewardsFooterBlock(0, titleState, retryContent)
        lazyListScope.item(content = ComposableLambdaProvider(rewardsFooterBlock, true, 785442717))
        return Unit
    }

}
