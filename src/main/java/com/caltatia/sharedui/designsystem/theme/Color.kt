/*
 * Declares the shared design system's fixed colours as public top-level Compose Color values,
 * split into a light palette and a dark palette. Every light role, from primary down to the
 * surface container ramp, has a dark counterpart with the same name ending in Dark. Code that
 * picks one palette can therefore swap to the other role by role. Some values are shared between
 * roles or between the palettes, as noted where they occur.
 */
package com.caltatia.sharedui.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Color(Long) reads the literal as 0xAARRGGBB, so the leading FF makes every colour here fully
 * opaque except the two scrims.
 */
public val primaryLight: Color = Color(0xFFF15C34)
public val onPrimaryLight: Color = Color(0xFFFFFFFF)
public val primaryContainerLight: Color = Color(0xFFFFE3DA)
public val onPrimaryContainerLight: Color = Color(0xFF4A1406)

public val secondaryLight: Color = Color(0xFF8A4E3F)
public val onSecondaryLight: Color = Color(0xFFFFFFFF)
public val secondaryContainerLight: Color = Color(0xFFFFDDD2)
public val onSecondaryContainerLight: Color = Color(0xFF341710)

public val tertiaryLight: Color = Color(0xFF6C5C3E)
public val onTertiaryLight: Color = Color(0xFFFFFFFF)
public val tertiaryContainerLight: Color = Color(0xFFF5E6BE)
public val onTertiaryContainerLight: Color = Color(0xFF251B05)

public val errorLight: Color = Color(0xFFBA1A1A)
public val onErrorLight: Color = Color(0xFFFFFFFF)
public val errorContainerLight: Color = Color(0xFFFFDAD6)
public val onErrorContainerLight: Color = Color(0xFF93000A)

public val backgroundLight: Color = Color(0xFFFCFAF8)
public val onBackgroundLight: Color = Color(0xFF1D1B19)

/**
 * Same as backgroundLight, and onSurfaceLight likewise equals onBackgroundLight.
 */
public val surfaceLight: Color = Color(0xFFFCFAF8)
public val onSurfaceLight: Color = Color(0xFF1D1B19)

public val surfaceVariantLight: Color = Color(0xFFEDE4DF)
public val onSurfaceVariantLight: Color = Color(0xFF514944)

public val outlineLight: Color = Color(0xFF83766F)
public val outlineVariantLight: Color = Color(0xFFD4CAC4)

/**
 * Alpha 0x66 is 102 of 255, about 40 percent, so the scrim dims what lies beneath without hiding
 * it.
 */
public val scrimLight: Color = Color(0x66000000)
/**
 * This value returns in the dark set as inverseOnSurfaceDark.
 */
public val inverseSurfaceLight: Color = Color(0xFF322F2D)
public val inverseOnSurfaceLight: Color = Color(0xFFF6F0EC)
/**
 * Equal to primaryDark, while inversePrimaryDark equals primaryLight, so each palette's inverse
 * accent is the other palette's primary.
 */
public val inversePrimaryLight: Color = Color(0xFFFFB9A5)

// surface container variants
public val surfaceDimLight: Color = Color(0xFFDDD8D4)
/**
 * Same value as surfaceLight and backgroundLight.
 */
public val surfaceBrightLight: Color = Color(0xFFFCFAF8)
/**
 * The light containers darken step by step from Lowest, which is pure white, to Highest.
 */
public val surfaceContainerLowestLight: Color = Color(0xFFFFFFFF)
public val surfaceContainerLowLight: Color = Color(0xFFF8F3EF)
public val surfaceContainerLight: Color = Color(0xFFF2EDE8)
public val surfaceContainerHighLight: Color = Color(0xFFECE6E2)
public val surfaceContainerHighestLight: Color = Color(0xFFE6E1DC)

// -----------------------------------------------------------------------------
// Dark colour scheme
public val primaryDark: Color = Color(0xFFFFB9A5)
public val onPrimaryDark: Color = Color(0xFF5A1A09)
public val primaryContainerDark: Color = Color(0xFFB84B2D)
public val onPrimaryContainerDark: Color = Color(0xFFFFDED2)

public val secondaryDark: Color = Color(0xFFE8BCAF)
public val onSecondaryDark: Color = Color(0xFF44261E)
public val secondaryContainerDark: Color = Color(0xFF5A3A31)
public val onSecondaryContainerDark: Color = Color(0xFFFFDDD2)

public val tertiaryDark: Color = Color(0xFFD8C691)
public val onTertiaryDark: Color = Color(0xFF3C3010)
public val tertiaryContainerDark: Color = Color(0xFF564723)
public val onTertiaryContainerDark: Color = Color(0xFFF4E2AB)

public val errorDark: Color = Color(0xFFFFB4AB)
public val onErrorDark: Color = Color(0xFF690005)
public val errorContainerDark: Color = Color(0xFF93000A)
public val onErrorContainerDark: Color = Color(0xFFFFDAD6)

public val backgroundDark: Color = Color(0xFF151312)
public val onBackgroundDark: Color = Color(0xFFE8E2DE)

public val surfaceDark: Color = Color(0xFF151312)
public val onSurfaceDark: Color = Color(0xFFE8E2DE)

public val surfaceVariantDark: Color = Color(0xFF4F4642)
public val onSurfaceVariantDark: Color = Color(0xFFD2C8C2)

public val outlineDark: Color = Color(0xFF9C9088)
/**
 * Shares its value with surfaceVariantDark.
 */
public val outlineVariantDark: Color = Color(0xFF4F4642)

/**
 * Alpha 0x99 is 153 of 255, about 60 percent, a heavier dim than the light scrim.
 */
public val scrimDark: Color = Color(0x99000000)
public val inverseSurfaceDark: Color = Color(0xFFE8E2DE)
public val inverseOnSurfaceDark: Color = Color(0xFF322F2D)
public val inversePrimaryDark: Color = Color(0xFFF15C34)

// surface container variants for dark
public val surfaceDimDark: Color = Color(0xFF151312)
public val surfaceBrightDark: Color = Color(0xFF3C3835)
/**
 * Unlike the light ramp, the dark containers lighten from Lowest to Highest, and Lowest is darker
 * than surfaceDark.
 */
public val surfaceContainerLowestDark: Color = Color(0xFF100E0D)
public val surfaceContainerLowDark: Color = Color(0xFF1D1A18)
public val surfaceContainerDark: Color = Color(0xFF211E1B)
public val surfaceContainerHighDark: Color = Color(0xFF2C2825)
public val surfaceContainerHighestDark: Color = Color(0xFF373330)
