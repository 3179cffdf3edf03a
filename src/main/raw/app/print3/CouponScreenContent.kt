/*
 * Draws a bottom sheet with one filter option per PackState, a reset button and an apply button.
 * Every piece of selection state is a holder passed in by the caller. The composable reads and
 * writes those holders directly. Apply sets the loading flag, runs viewModel.applyCoupon in the
 * given scope, then clears the flag and calls onApply. While loading, the filter options, the
 * reset button and the apply button are all disabled.
 */
package app.print3

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun CouponScreenContent(
	bitmaps: State<Map<PackState, Bitmap?>>,
	selectedItem: MutableState<PackState>,
	isLoading: MutableState<Boolean>,
	scope: CoroutineScope,
	context: Context,
	viewModel: SelectionViewModel,
	onApply: () -> Unit,
	selectedBitmap: MutableState<Bitmap?>,
	couponState: MutableState<CouponSelectionState?>,
) {
	// Only the top corners are rounded, so the sheet meets the screen edge at its bottom.
	Surface(
		shape = RoundedCornerShape(
			topStart = 24.dp,
			topEnd = 24.dp,
		),
		color = SheetBackgroundColor,
	) {
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.navigationBarsPadding()
				.padding(top = 14.dp, bottom = 12.dp),
			verticalArrangement = Arrangement.spacedBy(14.dp),
		) {
			Text(
				text = "Filter",
				modifier = Modifier.padding(horizontal = 16.dp),
				color = TextColor,
				fontWeight = FontWeight.SemiBold,
				style = MaterialTheme.typography.titleMedium,
			)
			// One option per filter type, sharing the row width equally
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = 16.dp),
				horizontalArrangement = Arrangement.spacedBy(10.dp),
			) {
				// Options follow the declaration order of PackState. A type with no entry in the
				// map gets a null bitmap, which is handed on as it is.
				for (type in PackState.entries) {
					val bitmap = bitmaps.value[type]
					val isSelected = selectedItem.value == type
					// With options disabled during loading, the selection cannot change through
					// them while an apply is running.
					val enabled = !isLoading.value
					// Keyed on type, each option keeps the same lambda across recompositions.
					val onSelect = remember(type) { { selectedItem.value = type } }
					FilterItem(
						type,
						bitmap,
						isSelected,
						enabled,
						onSelect,
						Modifier.weight(1f),
					)
				}
			}

			Row(
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = 16.dp),
				horizontalArrangement = Arrangement.spacedBy(12.dp),
				verticalAlignment = Alignment.CenterVertically,
			) {
				// Reset is offered only once a bitmap is chosen and no apply is running.
				val canReset = selectedBitmap.value != null && !isLoading.value
				// Created once with no keys; it writes through the state holders captured at first
				// composition.
				val onReset = remember {
					{
						selectedBitmap.value = null
						couponState.value = null
					}
				}
				Surface(
					onClick = onReset,
					modifier = Modifier.heightIn(min = 54.dp),
					enabled = canReset,
					shape = RoundedCornerShape(16.dp),
					color = ControlColor,
				) {
					Icon(
						painter = androidx.compose.ui.res.painterResource(
							R.drawable.onc
						),
						modifier = Modifier.padding(9.dp),
						contentDescription = "Reset"
					)
				}

				// Apply needs both a bitmap and a coupon selection, for example a chosen bitmap
				// with a null couponState leaves it disabled.
				val canApply =
					selectedBitmap.value != null && couponState.value != null && !isLoading.value
				val onApplyClick = remember(scope, context, viewModel, onApply) {
					{
						// Values are read from state at click time rather than captured at
						// composition.
						val bitmap = selectedBitmap.value
						val selection = couponState.value
						if (bitmap != null && selection != null) {
							// Set before launching so the controls disable at once, before the
							// coroutine starts.
							isLoading.value = true
							scope.launch {
								// The selected type is read when the coroutine starts running.
								viewModel.applyCoupon(context, bitmap, selection, selectedItem.value)
								// Runs only after applyCoupon returns, so onApply follows the
								// finished work.
								isLoading.value = false
								onApply()
							}
						}
					}
				}
				Button(
					onClick = onApplyClick,
					modifier = Modifier
						.weight(1f)
						.heightIn(min = 54.dp),
					enabled = canApply,
					shape = RoundedCornerShape(16.dp),
					colors = ButtonDefaults.buttonColors(
						containerColor = AccentColor,
						contentColor = Color.White,
						disabledContainerColor = ControlColor,
						disabledContentColor = TextColor,
					),
				) {
					// The spinner replaces the label for as long as the loading flag stays true.
					if (isLoading.value) {
						CircularProgressIndicator(
							modifier = Modifier.size(20.dp),
							strokeWidth = 2.dp,
						)
					} else {
						Text(text = "Apply")
					}
				}
			}
		}
	}
}
