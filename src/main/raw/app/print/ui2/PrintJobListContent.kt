/*
 * Supplies item content for a horizontal pager of print jobs and for a lazy list of print options.
 * Both lambdas index a list directly, so the caller's page or item count must match its size. For
 * the pager that is printJobs.size; for the list it is PrintOption.entries.size. An index past the
 * end throws. Each option row is marked selected when its entry equals the shared MutableState
 * value. Clicking a row writes its entry into that state, so the rows recompose and exactly one
 * shows as selected.
 */
package app.print.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.print.model.PrintJobItem
import app.print.options.PrintOption
import app.print.ui.ImageResources
import app.print.ui.components.OptionRow

/** Pager page: image filling the free height, then the centered title and source text. */
fun PrintJobListContent(printJobs: List<PrintJobItem>): @Composable PagerScope.(Int) -> Unit = { page ->
    val job = printJobs[page]
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the image all height left after the spacer and both texts. Fit scales
        // it to that box without cropping or distorting it.
        Image(
            painter = ImageResources.painterFor(job.image),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentScale = ContentScale.Fit,
        )
        // Fixed gap separating the image from the text block below it.
        Spacer(modifier = Modifier.height(32.dp))
        // Long titles wrap centered under the image; the image's weighted height shrinks to make
        // room.
        Text(
            text = job.title,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium,
        )
        // The 10dp top padding spaces the source line below the title within the centered column.
        Text(
            text = job.source,
            modifier = Modifier.padding(top = 10.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/** One row per option; clicking a row makes it the selected option. */
fun printOptionItems(selectedOption: MutableState<PrintOption>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val option = PrintOption.entries[index]
    OptionRow(option, option == selectedOption.value, { selectedOption.value = option })
}
