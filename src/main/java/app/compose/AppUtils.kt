package app.compose

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.payment.ui.PaymentSuccessScreen
import home.InfoDialogType
import home.MenuItem
import home.PaymentViewModel
import packs.CoinPack
import theme.AppColorScheme
import theme.AppSpacing
import theme.LocalAppColorScheme
import theme.LocalAppSpacing
import topup.TopUpFeature
import wallet.AddMoneyViewModel

const val ZERO_FLAG = 0

const val ZERO_MASK = 0

@Composable
fun getLocalColorScheme(): AppColorScheme {
  return LocalAppColorScheme.current
}

@Composable
fun getLocalSpacing(): AppSpacing {
  return LocalAppSpacing.current
}

@Composable
fun isDarkTheme(): Boolean {
  // Only the night bits of uiMode are compared, so other uiMode flags do not affect the result.
  return (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

@Composable
fun AddMoneyScreen(
  onBack: () -> Unit,
  onOpenHistory: () -> Unit,
  onDone: () -> Unit,
  viewModel: AddMoneyViewModel = hiltViewModel(),
) {
  val uiState = viewModel.uiState.collectAsStateWithLifecycle()
  val context = LocalContext.current
  val snackbarHostState = remember { SnackbarHostState() }
  val amountInput = rememberSaveable { mutableStateOf("") }
  val activity = context as? Activity

  // Each effect is keyed on one field, so it restarts only when that field changes: a new order,
  // status or message.
  LaunchedEffect(uiState.value.order) {
    startCheckout(viewModel, activity, uiState)
  }
  // The null key means the effect runs once when this screen enters composition and is disposed
  // when it leaves.
  DisposableEffect(null) {
    bindCheckoutResult(viewModel)
  }
  LaunchedEffect(uiState.value.status) {
    handleStatusChange(context, uiState, amountInput)
  }
  LaunchedEffect(uiState.value.message) {
    showMessage(uiState, snackbarHostState, viewModel)
  }

  // The branches depend on the status enum's ordinal positions 3 and 4, so reordering that enum
  // changes which screen is shown. Every other status shows the form.
  when (uiState.value.status.ordinal) {
    3 -> {
      ProcessingScreen()
    }

    4 -> {
      PaymentSuccessScreen(
        amount = uiState.value.amount,
        balance = uiState.value.walletBalance,
        onDone = { completeTopUp(viewModel, onDone) },
      )
    }

    else -> {
      Scaffold(
        bottomBar = { AddMoneyBottomBar(viewModel, amountInput, uiState) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.background,
      ) { innerPadding ->
        AddMoneyContent(innerPadding, onBack, uiState, onOpenHistory, amountInput)
      }
    }
  }
}

@Composable
fun ErrorButton(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
) {
  Button(
    onClick = onClick,
    modifier = modifier.fillMaxWidth().height(52.dp),
    enabled = true,
    shape = MaterialTheme.shapes.medium,
    colors =
      ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.error,
        contentColor = MaterialTheme.colorScheme.onError,
      ),
  ) {
    ErrorButtonContent()
  }
}

@Composable
fun AddMoneyHeader(onBack: () -> Unit) {
  Row(
    modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 4.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    IconButton(
      onClick = onBack,
      modifier = Modifier.padding(end = 4.dp),
    ) {
      AddMoneyBackIcon()
    }
    Column(modifier = Modifier.weight(1f)) {
      Text(
        text = "Add Money",
        fontWeight = FontWeight.SemiBold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.titleLarge,
      )
      Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
          text = "Instant wallet top-up",
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.width(10.dp))
        SecureBadge()
      }
    }
  }
}

@Composable
fun InfoDialog(
  type: InfoDialogType,
  onDismiss: () -> Unit,
) {
  val isDark = isDarkTheme()
  val containerColor = Color(if (isDark) 0xFF0F172A else 0xFFFFFFFF)
  val textColor = if (isDark) Color(0xFFE2E8F0) else Color(0xFF1E293B)
  val panelColor = Color(if (!isDark) 0xFFF8FAFC else 0xFF1E293B)
  Dialog(onDismissRequest = onDismiss) {
    InfoDialogContent(isDark, containerColor, type, onDismiss, panelColor, textColor)
  }
}

@Composable
fun MenuSection(
  items: List<MenuItem>,
  modifier: Modifier = Modifier,
) {
  val isDark = isDarkTheme()
  val containerColor = if (isDark) Color(0xFF1E293B) else MaterialTheme.colorScheme.surface
  Surface(
    modifier = modifier.fillMaxWidth(),
    shape = RoundedCornerShape(22.dp),
    color = containerColor,
  ) {
    MenuSectionContent(items)
  }
}

@Composable
fun MenuRow(item: MenuItem) {
  val isDark = isDarkTheme()
  Row(
    modifier =
      Modifier
        .fillMaxWidth()
        .clickable(onClick = item.onClick)
        .padding(horizontal = 16.dp, vertical = 13.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The icon background is the item tint at 18% alpha in dark theme and 12% in light theme.
    val iconBackground = item.tint.copy(alpha = if (isDark) 0.18f else 0.12f)
    Surface(
      modifier = Modifier.size(40.dp),
      shape = CircleShape,
      color = iconBackground,
    ) {
      MenuRowIcon(item)
    }
    Spacer(Modifier.size(16.dp))
    Text(
      text = item.title,
      modifier = Modifier.weight(1f),
      color = MaterialTheme.colorScheme.onSurface,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = MaterialTheme.typography.bodyLarge.copy(fontSize = 15.sp, fontWeight = FontWeight.Medium),
    )
    Icon(
      imageVector = app.printer.ui.L_2.O(),
      contentDescription = null,
      modifier = Modifier.size(20.dp),
      tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
    )
  }
}

@Composable
fun PaymentScreen(
  onPayClick: () -> Unit,
  onBiometricEnable: () -> Unit,
  onCreditPoints: () -> Unit,
  onProfileClick: () -> Unit,
  onPointsClick: () -> Unit,
  onNavigateToWallet: () -> Unit,
  onNavigateToScanQr: () -> Unit,
  onNavigateToUpi: () -> Unit,
  onNavigateToBank: () -> Unit,
  onNavigateToSettings: () -> Unit,
  onNavigateToCardAdd: () -> Unit,
  onNavigateToCardPayments: () -> Unit,
  onGetRewards: () -> Unit,
  onSubmitRewards: () -> Unit,
  onNavigateToGames: () -> Unit,
  viewModel: PaymentViewModel = hiltViewModel(),
) {
  val uiState = viewModel.uiState.collectAsStateWithLifecycle()
  val activeDialog = remember { mutableStateOf<InfoDialogType?>(null) }

  // The dialog shows while a type is set, and dismissing it clears the type.
  if (activeDialog.value != null) {
    InfoDialog(
      activeDialog.value!!,
      onDismiss = { activeDialog.value = null },
    )
  }

  Scaffold(
    containerColor = MaterialTheme.colorScheme.background,
    content = { innerPadding ->
      PaymentScreenContent(
        innerPadding,
        uiState,
        activeDialog,
        viewModel,
        onNavigateToSettings,
        onPayClick,
        onBiometricEnable,
        onCreditPoints,
        onProfileClick,
        onPointsClick,
        onNavigateToWallet,
        onNavigateToScanQr,
        onNavigateToUpi,
        onNavigateToBank,
        onGetRewards,
        onNavigateToGames,
      )
    },
  )
}

@Composable
fun PackCard(
  pack: CoinPack,
  selected: Boolean,
  onClick: () -> Unit,
) {
  val targetBorderColor =
    if (selected) {
      Color(if (isDarkTheme()) 0xFF9E86FF else 0xFF5B3FE0)
    } else {
      MaterialTheme.colorScheme.outlineVariant
    }
  // The border color animates between its selected and unselected values. The width switches at
  // once between 1.5 and 1 dp.
  val borderColor = animateColorAsState(targetBorderColor, label = "packBorder")
  Surface(
    onClick = onClick,
    modifier = Modifier.fillMaxWidth(),
    shape = RoundedCornerShape(20.dp),
    color = MaterialTheme.colorScheme.surface,
    border = BorderStroke(if (selected) 1.5.dp else 1.dp, borderColor.value),
  ) {
    PackCardContent(pack, selected)
  }
}

@Composable
fun PackSummaryBar(
  pack: CoinPack,
  selected: Boolean,
  onClick: () -> Unit,
) {
  Surface(
    color = MaterialTheme.colorScheme.surface,
    shadowElevation = 12.dp,
  ) {
    PackSummaryContent(onClick, selected, pack)
  }
}

@Composable
fun IconBadge(color: Color) {
  Surface(
    shape = CircleShape,
    color = color.copy(alpha = 0.12f),
  ) {
    IconBadgeContent(color)
  }
}

@Composable
fun BonusBanner(
  count: Int,
  onClick: () -> Unit,
) {
  val accentColor = Color(if (isDarkTheme()) 0xFF9E86FF else 0xFF5B3FE0)
  Surface(
    modifier = Modifier.fillMaxWidth(),
    shape = RoundedCornerShape(20.dp),
    color = accentColor.copy(alpha = 0.08f),
  ) {
    BonusBannerContent(count, onClick)
  }
}

@Composable
fun InfoTile(
  title: String,
  value: String,
  containerColor: Color,
  contentColor: Color,
) {
  Surface(
    modifier = Modifier.fillMaxWidth(),
    shape = RoundedCornerShape(14.dp),
    color = containerColor,
  ) {
    InfoTileContent(title, value, contentColor)
  }
}

@Composable
fun PrimaryButton(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  loading: Boolean = false,
  icon: ImageVector? = null,
) {
  Button(
    onClick = onClick,
    modifier = modifier.fillMaxWidth().height(52.dp),
    enabled = enabled && !loading,
    shape = MaterialTheme.shapes.medium,
  ) {
    PrimaryButtonContent(loading, icon, text)
  }
}

@Composable
fun SecondaryButton(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  icon: ImageVector? = null,
) {
  OutlinedButton(
    onClick = onClick,
    modifier = modifier.fillMaxWidth().height(52.dp),
    enabled = enabled,
    shape = MaterialTheme.shapes.medium,
  ) {
    SecondaryButtonContent(icon, text)
  }
}

@Composable
fun SecureBadge() {
  Row(
    horizontalArrangement = Arrangement.spacedBy(7.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    val accentColor = Color(if (isDarkTheme()) 0xFF9E86FF else 0xFF5B3FE0)
    Surface(
      shape = RoundedCornerShape(8.dp),
      color = accentColor,
    ) {
      SecureBadgeIcon()
    }
    Column {
      Text(
        text = "100% Secure",
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
        style = MaterialTheme.typography.labelLarge,
      )
      Text(
        text = "via UPI / Razorpay",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        maxLines = 1,
        style = MaterialTheme.typography.labelMedium,
      )
    }
  }
}

@Composable
fun SelectionIndicator(selected: Boolean) {
  if (selected) {
    val accentColor = Color(if (isDarkTheme()) 0xFF9E86FF else 0xFF5B3FE0)
    Surface(
      modifier = Modifier.size(26.dp),
      shape = CircleShape,
      color = accentColor,
    ) {
      SelectedIndicatorIcon()
    }
  } else {
    Surface(
      modifier = Modifier.size(26.dp),
      shape = CircleShape,
      color = Color.Transparent,
      border = BorderStroke(1.5.dp, MaterialTheme.colorScheme.outlineVariant),
    ) {
      UnselectedIndicatorIcon()
    }
  }
}

@Composable
fun TopUpFeatures() {
  val features =
    listOf(
      TopUpFeature(q6.O_2.G(), "Secure Payment", "Razorpay protected"),
      TopUpFeature(q0.d0_2.b0(), "Instant Credit", "Added after payment"),
      TopUpFeature(q6.v_2.G(), "No Expiry", "Use anytime"),
    )
  Surface(
    modifier = Modifier.fillMaxWidth(),
    shape = RoundedCornerShape(20.dp),
    color = MaterialTheme.colorScheme.surface,
    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
  ) {
    TopUpFeaturesContent(features)
  }
}

@Composable
fun BalanceCard(
  title: String,
  subtitle: String,
  label: String,
  value: String,
  count: Int,
  highlighted: Boolean,
  onClick: () -> Unit,
  onAction: () -> Unit,
) {
  val contentColor = MaterialTheme.colorScheme.onPrimaryContainer
  Surface(
    onClick = onClick,
    modifier = Modifier.fillMaxWidth(),
    shape = RoundedCornerShape(24.dp),
    color = MaterialTheme.colorScheme.primaryContainer,
  ) {
    BalanceCardContent(highlighted, contentColor, onAction, label, value, title, subtitle, count)
  }
}

@Composable
fun PromoCard(
  text: String,
  onAction: () -> Unit,
  onClick: () -> Unit,
) {
  Surface(
    modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
    shape = RoundedCornerShape(26.dp),
    color = Color(0xFF0F172A),
    border = BorderStroke(1.dp, Color(0xFF334155).copy(alpha = 0.5f)),
  ) {
    PromoCardContent(onAction, text)
  }
}

@Composable
fun PromoCardPlaceholder() {
  Surface(
    modifier = Modifier.fillMaxWidth(),
    shape = RoundedCornerShape(26.dp),
    color = Color(0xFF0F172A),
    border = BorderStroke(1.dp, Color(0xFF334155).copy(alpha = 0.5f)),
  ) {
    PromoPlaceholderContent()
  }
}

@Composable
fun ProcessingScreen() {
  Surface(
    modifier = Modifier.fillMaxSize(),
    color = MaterialTheme.colorScheme.background,
  ) {
    ProcessingContent()
  }
}
