/*
 * Draws a 104 dp wide header column with three parts: a label with an optional tinted icon, a
 * two-colour ornament below it, and a row of award cards, one card per entry in model.awards. All
 * colours and the ornament come from composition locals (LocalCtcColors, LocalAppColors and
 * LocalAppIcons), so GroupHeader must run inside a composition that provides them. The ornament is
 * a composable extension getter that builds a new ImageVector from the current colours on each
 * read, so it follows theme changes without holding any state.
 */
package app.ctc

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import renbelor.award.AnimatedAwardCard
import app.ui.award.awardBorder
import app.units.dpSize
import icons.painterFor
import app.ui.theme.AppIcons
import theme.LocalAppColors
import app.ui.theme.LocalAppIcons
import app.crack.ui.LocalCtcColors
import domain.CtcModel

@Composable
public fun GroupHeader(modifier: Modifier, model: CtcModel) {
  // With unbounded = true, the children are measured without a height limit, so the column can
  // grow taller than the space its parent offers.
  Column(modifier = modifier.width(104.dp).wrapContentHeight(unbounded = true)) {
    Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
      // The icon and its 4 dp spacer appear only when model.image is non-null; otherwise the label
      // is centred on its own.
      model.image?.let {
        // Tinting with headerContent makes the icon match the label colour, whatever colours the
        // painter itself carries.
        Image(painter = painterFor(it),
              contentDescription = "",
              modifier = Modifier.align(Alignment.CenterVertically),
              colorFilter = ColorFilter.tint(LocalCtcColors.current.headerContent))
        Spacer(modifier = Modifier.width(4.dp))
      }
      Text(text = model.text,
           modifier = Modifier.align(Alignment.CenterVertically),
           color = LocalCtcColors.current.headerContent,
           fontSize = 12.sp,
           letterSpacing = 0.21.sp,
           lineHeight = 14.4.sp)
    }
    Spacer(modifier = Modifier.height(height = 4.dp))
    Image(imageVector = LocalAppIcons.current.CtcGroupHeaderGraphic,
          contentDescription = "",
          modifier = Modifier.align(Alignment.CenterHorizontally))
    Spacer(modifier = Modifier.height(height = 4.dp))
    // Each card is 35 dp wide with 8 dp gaps between cards, so two cards take 78 dp and fit the
    // 104 dp column, while three need 121 dp. An empty awards list leaves this row empty but keeps
    // both spacers above it.
    Row(modifier = Modifier.align(Alignment.CenterHorizontally),
        horizontalArrangement = Arrangement.spacedBy(8.dp)) {
      for(item in model.awards) {
        // awardType receives the same possibly-null model.image that drives the header icon.
        AnimatedAwardCard(number = item,
                          awardType = model.image,
                          modifier = Modifier.size(dpSize(35.dp, 62.dp)).awardBorder(SolidColor(LocalAppColors.current.border), cornerRadius = 8.dp, borderWidth = 2.dp))
      }
    }
  }
}

// Header ornament: two filled halves of a bracket-like line, each tinted with its own theme color
public val AppIcons.CtcGroupHeaderGraphic: ImageVector
  /**
   * The viewport equals the default size, so one path unit is one dp.
   */
  @Composable get() = ImageVector.Builder(name = "CtcGroupHeaderGraphic",
                                          defaultWidth = 45.dp,
                                          defaultHeight = 16.dp,
                                          viewportWidth = 45.0f,
                                          viewportHeight = 16.0f).apply {
    // The primary half covers the left leg, the rounded corner and the bar up to x 22.5. It is
    // drawn first, so wherever the secondary path overlaps it, the secondary colour shows.
    path(fill = SolidColor(LocalCtcColors.current.graphicPrimary),
         strokeLineWidth = 0.0f,
         strokeLineCap = StrokeCap.Butt,
         strokeLineJoin = StrokeJoin.Miter,
         strokeLineMiter = 4.0f,
         pathFillType = PathFillType.NonZero) {
      // This is the right half of a radius-1 disc around (22.5, 5.5); the 0.552 offsets are the
      // usual cubic approximation of a quarter circle.
      moveTo(22.5f, 6.5f)
      curveTo(23.052f, 6.5f, 23.5f, 6.052f, 23.5f, 5.5f)
      curveTo(23.5f, 4.948f, 23.052f, 4.5f, 22.5f, 4.5f)
      lineTo(22.5f, 6.5f)
      close()
      // A radius-1 round cap under the left leg, centred at (1, 15).
      moveTo(0.0f, 15.0f)
      curveTo(0.0f, 15.552f, 0.448f, 16.0f, 1.0f, 16.0f)
      curveTo(1.552f, 16.0f, 2.0f, 15.552f, 2.0f, 15.0f)
      lineTo(0.0f, 15.0f)
      close()
      moveTo(0.0f, 9.5f)
      lineTo(0.0f, 15.0f)
      lineTo(2.0f, 15.0f)
      lineTo(2.0f, 9.5f)
      lineTo(0.0f, 9.5f)
      close()
      moveTo(22.5f, 4.5f)
      lineTo(5.0f, 4.5f)
      lineTo(5.0f, 6.5f)
      lineTo(22.5f, 6.5f)
      lineTo(22.5f, 4.5f)
      close()
      // A quarter ring centred at (5, 9.5) with outer radius 5 and inner radius 3; 2.239 is 5
      // minus 5 × 0.552, and 1.657 is 3 × 0.552.
      moveTo(2.0f, 9.5f)
      curveTo(2.0f, 7.843f, 3.343f, 6.5f, 5.0f, 6.5f)
      lineTo(5.0f, 4.5f)
      curveTo(2.239f, 4.5f, 0.0f, 6.739f, 0.0f, 9.5f)
      lineTo(2.0f, 9.5f)
      close()
    }
    // The secondary half mirrors the left one about x 22.5 and adds a vertical stem rising from
    // the bar to a round cap at the top edge.
    path(fill = SolidColor(LocalCtcColors.current.graphicSecondary),
         strokeLineWidth = 0.0f,
         strokeLineCap = StrokeCap.Butt,
         strokeLineJoin = StrokeJoin.Miter,
         strokeLineMiter = 4.0f,
         pathFillType = PathFillType.NonZero) {
      moveTo(21.5f, 1.0f)
      curveTo(21.5f, 0.448f, 21.948f, -0.0f, 22.5f, 0.0f)
      curveTo(23.052f, 0.0f, 23.5f, 0.448f, 23.5f, 1.0f)
      lineTo(21.5f, 1.0f)
      close()
      // A round cap under the right leg, centred at (44, 15).
      moveTo(45.0f, 15.0f)
      curveTo(45.0f, 15.552f, 44.552f, 16.0f, 44.0f, 16.0f)
      curveTo(43.448f, 16.0f, 43.0f, 15.552f, 43.0f, 15.0f)
      lineTo(45.0f, 15.0f)
      close()
      moveTo(22.5f, 5.5f)
      lineTo(22.5f, 6.5f)
      lineTo(21.5f, 6.5f)
      lineTo(21.5f, 5.5f)
      lineTo(22.5f, 5.5f)
      close()
      moveTo(40.0f, 5.5f)
      lineTo(40.0f, 4.5f)
      lineTo(40.0f, 5.5f)
      close()
      moveTo(45.0f, 9.5f)
      lineTo(45.0f, 15.0f)
      lineTo(43.0f, 15.0f)
      lineTo(43.0f, 9.5f)
      lineTo(45.0f, 9.5f)
      close()
      // The stem spans x 21.5 to 23.5 and runs from y 1 down to 5.5, overlapping the top half of
      // the bar.
      moveTo(23.5f, 1.0f)
      lineTo(23.5f, 5.5f)
      lineTo(21.5f, 5.5f)
      lineTo(21.5f, 1.0f)
      lineTo(23.5f, 1.0f)
      close()
      // This bar starts at x 22.5, so it paints over the primary half-disc between x 22.5 and
      // 23.5.
      moveTo(22.5f, 4.5f)
      lineTo(40.0f, 4.5f)
      lineTo(40.0f, 6.5f)
      lineTo(22.5f, 6.5f)
      lineTo(22.5f, 4.5f)
      close()
      // This mirrors the left corner: a quarter ring centred at (40, 9.5) with radii 5 and 3.
      moveTo(43.0f, 9.5f)
      curveTo(43.0f, 7.843f, 41.657f, 6.5f, 40.0f, 6.5f)
      lineTo(40.0f, 4.5f)
      curveTo(42.761f, 4.5f, 45.0f, 6.739f, 45.0f, 9.5f)
      lineTo(43.0f, 9.5f)
      close()
    }
  }.build()
