/*
 * Plain enum of style names covering placement, visibility, font style and line options.
 */
package gui.dog2;

enum LabelStyle {
    Up,
    Down,
    Center,
    Right,
    Left,
    Hide,
    Show,
    Position,
    Bold,
    Italic,
    Plain,
    Bold_Italic,
    Line,
    Arrow,
    DoubleArrow,
    Scale
}
