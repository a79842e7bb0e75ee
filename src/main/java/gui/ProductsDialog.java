/*
 * Builds a modal dialog with one tab per product, sixteen in all, where each tab shows an
 * ImagePanel above a footer holding a single HTML-styled link button. All the work happens in one
 * pass through the constructor. It creates every component first, then handles each product in
 * turn: a BorderLayout on the panel, the image in the centre, a titled footer at the bottom, and a
 * button wired to a product-specific listener class that receives this dialog. Each panel is then
 * appended as the next tab. After packing, the constructor selects the tab at the caller's index,
 * so the order of the addTab calls decides which index opens which product.
 */
package gui;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Every field is assigned only in the constructor. The fields form sixteen groups of panel, image,
 * footer and link, one group per product, plus the single tabbed pane that holds all the panels.
 */
public class ProductsDialog extends JDialog {
    private JButton armLink;
    private JButton mbaLink;
    private JPanel armImage;
    private JPanel armPanel;
    private JPanel armFooter;
    private JButton ccdLink;
    private JPanel ccdImage;
    private JPanel ccdPanel;
    private JPanel ccdFooter;
    private JButton cplaLink;
    private JPanel cplaImage;
    private JPanel cplaPanel;
    private JPanel cplaFooter;
    private JPanel cssPalmFooter;
    private JButton cssPalmLink;
    private JPanel cssPalmPanel;
    private JPanel cssPalmImage;
    private JButton ibsLink;
    private JPanel ibsPanel;
    private JPanel ibsImage;
    private JPanel ibsFooter;
    private JButton gpsLink;
    private JPanel gpsPanel;
    private JPanel gpsImage;
    private JPanel gpsFooter;
    private JButton igpsLink;
    private JPanel igpsImage;
    private JPanel igpsPanel;
    private JPanel igpsFooter;
    private JButton lipidLink;
    private JPanel lipidImage;
    private JPanel lipidPanel;
    private JPanel lipidFooter;
    private JPanel mbaImage;
    private JPanel mbaPanel;
    private JPanel mbaFooter;
    private JButton microKitLink;
    private JPanel microKitPanel;
    private JPanel microKitFooter;
    private JPanel microKitImage;
    private JButton phosSnpLink;
    private JPanel phosSnpPanel;
    private JPanel phosSnpFooter;
    private JPanel phosSnpImage;
    private JButton poloLink;
    private JPanel poloImage;
    private JPanel poloPanel;
    private JPanel poloFooter;
    private JButton ppsLink;
    private JPanel ppsPanel;
    private JPanel ppsImage;
    private JPanel ppsFooter;
    private JTabbedPane tabbedPane;
    private JButton snoLink;
    private JPanel snoImage;
    private JPanel snoPanel;
    private JPanel snoFooter;
    private JButton sumoLink;
    private JPanel sumoPanel;
    private JPanel sumoImage;
    private JPanel sumoFooter;
    private JButton yno2Link;
    private JPanel yno2Image;
    private JPanel yno2Panel;
    private JPanel yno2Footer;

    /**
     * The constructor leaves the dialog hidden; it appears only when a caller invokes
     * setVisible(true), and being modal that call blocks until the dialog closes. The index must
     * be a valid tab position from -1 to 15. Any other value makes the final step throw, after
     * every component has already been built.
     */
    public ProductsDialog(java.awt.Frame parent, boolean modal, int index) {
        super(parent, true);
        // Every component is created before any wiring, so the blocks below only configure and
        // connect existing objects. Each ImagePanel receives a path string under /gui/image naming
        // its product's picture.
        tabbedPane = new javax.swing.JTabbedPane();
        gpsPanel = new javax.swing.JPanel();
        gpsImage = new ImagePanel("/gui/image/GPS2.png");
        gpsFooter = new javax.swing.JPanel();
        gpsLink = new javax.swing.JButton();
        cssPalmPanel = new javax.swing.JPanel();
        cssPalmImage = new ImagePanel("/gui/image/CssPalm.png");
        cssPalmFooter = new javax.swing.JPanel();
        cssPalmLink = new javax.swing.JButton();
        ibsPanel = new javax.swing.JPanel();
        ibsImage = new ImagePanel("/gui/image/IBS.png");
        ibsFooter = new javax.swing.JPanel();
        ibsLink = new javax.swing.JButton();
        sumoPanel = new javax.swing.JPanel();
        sumoImage = new ImagePanel("/gui/image/SUMO.png");
        sumoFooter = new javax.swing.JPanel();
        sumoLink = new javax.swing.JButton();
        ppsPanel = new javax.swing.JPanel();
        ppsImage = new ImagePanel("/gui/image/PPS.png");
        ppsFooter = new javax.swing.JPanel();
        ppsLink = new javax.swing.JButton();
        phosSnpPanel = new javax.swing.JPanel();
        phosSnpImage = new ImagePanel("/gui/image/PhosSNP.png");
        phosSnpFooter = new javax.swing.JPanel();
        phosSnpLink = new javax.swing.JButton();
        microKitPanel = new javax.swing.JPanel();
        microKitImage = new ImagePanel("/gui/image/MiCroKit.png");
        microKitFooter = new javax.swing.JPanel();
        microKitLink = new javax.swing.JButton();
        ccdPanel = new javax.swing.JPanel();
        ccdImage = new ImagePanel("/gui/image/CCD.png");
        ccdFooter = new javax.swing.JPanel();
        ccdLink = new javax.swing.JButton();
        snoPanel = new javax.swing.JPanel();
        snoImage = new ImagePanel("/gui/image/SNO.png");
        snoFooter = new javax.swing.JPanel();
        snoLink = new javax.swing.JButton();
        yno2Panel = new javax.swing.JPanel();
        yno2Image = new ImagePanel("/gui/image/YNO2.png");
        yno2Footer = new javax.swing.JPanel();
        yno2Link = new javax.swing.JButton();
        igpsPanel = new javax.swing.JPanel();
        igpsImage = new ImagePanel("/gui/image/iGPS.png");
        igpsFooter = new javax.swing.JPanel();
        igpsLink = new javax.swing.JButton();
        cplaPanel = new javax.swing.JPanel();
        cplaImage = new ImagePanel("/gui/image/CPLA.png");
        cplaFooter = new javax.swing.JPanel();
        cplaLink = new javax.swing.JButton();
        poloPanel = new javax.swing.JPanel();
        poloImage = new ImagePanel("/gui/image/POLO.png");
        poloFooter = new javax.swing.JPanel();
        poloLink = new javax.swing.JButton();
        armPanel = new javax.swing.JPanel();
        armImage = new ImagePanel("/gui/image/ARM.png");
        armFooter = new javax.swing.JPanel();
        armLink = new javax.swing.JButton();
        mbaPanel = new javax.swing.JPanel();
        mbaImage = new ImagePanel("/gui/image/MBA.png");
        mbaFooter = new javax.swing.JPanel();
        mbaLink = new javax.swing.JButton();
        lipidPanel = new javax.swing.JPanel();
        lipidImage = new ImagePanel("/gui/image/Lipid.png");
        lipidFooter = new javax.swing.JPanel();
        lipidLink = new javax.swing.JButton();

        // Closing disposes the dialog, releasing its native window resources, rather than only
        // hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(" Products of Northwind Lab");
        // Stops the user from shrinking the dialog below 100 by 100 pixels.
        setMinimumSize(new java.awt.Dimension(100, 100));

        // The same Arial bold 14 is repeated on the tabs, the footer titles and the link buttons,
        // so keep them together when restyling.
        tabbedPane.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
        // The content pane's BorderLayout reads this minimum when it works out the dialog's own
        // minimum layout size.
        tabbedPane.setMinimumSize(new java.awt.Dimension(100, 100));

        // Tab 0, GPS. Every product block below repeats the same sequence: panel layout, image
        // border and layout, image into the centre, footer styling, link button with listener,
        // footer into the south edge, then addTab.
        gpsPanel.setLayout(new java.awt.BorderLayout());

        // The same raised bevel is used on every image panel.
        gpsImage.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        
        // A BorderLayout on the image panel would let children be placed over the picture area,
        // but nothing is added to it here.
        gpsImage.setLayout(new java.awt.BorderLayout());
        
        // CENTER receives whatever space the SOUTH footer leaves, so the image area grows and
        // shrinks with the dialog while the footer height stays fixed.
        gpsPanel.add(gpsImage, java.awt.BorderLayout.CENTER);

        // With a null inner border, the titled border falls back to the look and feel's default
        // border. The default justification and position put the caption at the leading top edge,
        // inside the footer's own 60 pixels.
        gpsFooter.setBorder(javax.swing.BorderFactory.createTitledBorder(
                        null, "Freely available at :",
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION,
                        new java.awt.Font("Arial", java.awt.Font.BOLD, 14)));
        // A width of 32767 leaves the footer free to stretch, with its height capped at 70.
        // BorderLayout, however, sizes its SOUTH child from the preferred height alone and
        // stretches it to full width, so in this dialog the footer is 60 pixels tall.
        gpsFooter.setMaximumSize(new java.awt.Dimension(32767, 70));
        gpsFooter.setMinimumSize(new java.awt.Dimension(100, 60));
        // The preferred width of 100 is overruled by BorderLayout's full-width stretch; only the
        // preferred height of 60 takes effect.
        gpsFooter.setPreferredSize(new java.awt.Dimension(100, 60));
        // BoxLayout must be handed the same panel it is installed on; giving it a different
        // container makes layout fail with an AWTError. LINE_AXIS places the button along the text
        // direction, left to right in a left-to-right orientation.
        gpsFooter.setLayout(new javax.swing.BoxLayout(gpsFooter, BoxLayout.LINE_AXIS));

        gpsLink.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
        // Swing renders button text that starts with the html tag as HTML, so the anchor only
        // makes the label look like a link. The button never follows the href; a click runs
        // GpsLinkListener instead, whose hard-coded address equals the one written here, so edit
        // both together.
        gpsLink.setText("<html><a href=\"http://gps.labtools.example\">http://gps.labtools.example</a></html>");
        // The listener is given this dialog while the constructor is still running, before pack
        // and tab selection.
        gpsLink.addActionListener(new GpsLinkListener(this)
        );
        gpsFooter.add(gpsLink);

        gpsPanel.add(gpsFooter, java.awt.BorderLayout.SOUTH);

        // addTab appends, so the position of this call in the sequence is what makes GPS index 0.
        // Inserting or moving a block shifts the index of every later tab that callers rely on.
        tabbedPane.addTab("GPS", gpsPanel);

        // Tab 1, CSS-Palm. From here on each block copies the GPS block line for line, so a
        // styling or layout change made above must be repeated in all sixteen blocks.
        cssPalmPanel.setLayout(new java.awt.BorderLayout());

        cssPalmImage.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        cssPalmImage.setLayout(new java.awt.BorderLayout());

        cssPalmPanel.add(cssPalmImage, java.awt.BorderLayout.CENTER);

        cssPalmFooter.setBorder(javax.swing.BorderFactory.createTitledBorder(
                        null, "Freely available at :",
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION,
                        new java.awt.Font("Arial", java.awt.Font.BOLD, 14)));
        cssPalmFooter.setMaximumSize(new java.awt.Dimension(32767, 70));
        cssPalmFooter.setMinimumSize(new java.awt.Dimension(100, 60));
        cssPalmFooter.setPreferredSize(new java.awt.Dimension(100, 60));
        cssPalmFooter.setLayout(new javax.swing.BoxLayout(cssPalmFooter, BoxLayout.LINE_AXIS));

        cssPalmLink.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
        cssPalmLink.setText("<html><a href=\"http://csspalm.labtools.example\">http://csspalm.labtools.example</a></html>");
        // Wired in the same way as GpsLinkListener: one listener instance per button, constructed
        // with this dialog.
        cssPalmLink.addActionListener(new CssPalmLinkListener(this)
        );
        cssPalmFooter.add(cssPalmLink);

        cssPalmPanel.add(cssPalmFooter, java.awt.BorderLayout.SOUTH);

        tabbedPane.addTab("CSS-Palm", cssPalmPanel);

        // Tab 2, IBS.
        ibsPanel.setLayout(new java.awt.BorderLayout());

        ibsImage.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

        ibsImage.setLayout(new java.awt.BorderLayout());

        ibsPanel.add(ibsImage, java.awt.BorderLayout.CENTER);

        ibsFooter.setBorder(javax.swing.BorderFactory.createTitledBorder(
                        null, "Freely available at :",
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION,
                        new java.awt.Font("Arial", java.awt.Font.BOLD, 14)));
        ibsFooter.setMaximumSize(new java.awt.Dimension(32767, 70));
        ibsFooter.setMinimumSize(new java.awt.Dimension(100, 60));
        ibsFooter.setPreferredSize(new java.awt.Dimension(100, 60));
        ibsFooter.setLayout(new javax.swing.BoxLayout(ibsFooter, BoxLayout.LINE_AXIS));

        ibsLink.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
        ibsLink.setText("<html><a href=\"http://ibs.labtools.example\">http://ibs.labtools.example</a></html>");
        ibsLink.addActionListener(new IbsLinkListener(this)
        );
        ibsFooter.add(ibsLink);

        ibsPanel.add(ibsFooter, java.awt.BorderLayout.SOUTH);

        // A caller passing 2 opens this tab.
        tabbedPane.addTab("IBS", ibsPanel);

        // Tab 3, titled GPS-SUMO, while its fields, image path and listener use the sumo name, so
        // search by field name rather than tab title when editing it.
        sumoPanel.setLayout(new java.awt.BorderLayout());

        sumoImage.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        sumoImage.setLayout(new java.awt.BorderLayout());

        sumoPanel.add(sumoImage, java.awt.BorderLayout.CENTER);

        sumoFooter.setBorder(javax.swing.BorderFactory.createTitledBorder(
                        null, "Freely available at :",
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION,
                        new java.awt.Font("Arial", java.awt.Font.BOLD, 14)));
        sumoFooter.setMaximumSize(new java.awt.Dimension(32767, 70));
        sumoFooter.setMinimumSize(new java.awt.Dimension(100, 60));
        sumoFooter.setPreferredSize(new java.awt.Dimension(100, 60));
        sumoFooter.setLayout(new javax.swing.BoxLayout(sumoFooter, BoxLayout.LINE_AXIS));

        sumoLink.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
        // The host in this text is spelled differently from the field name, so searching for the
        // field name will not turn up the address.
        sumoLink.setText("<html><a href=\"http://sumosp.labtools.example\">http://sumosp.labtools.example</a></html>");
        sumoLink.addActionListener(new SumoLinkListener(this)
        );
        sumoFooter.add(sumoLink);

        sumoPanel.add(sumoFooter, java.awt.BorderLayout.SOUTH);

        tabbedPane.addTab("GPS-SUMO", sumoPanel);

        // Tab 4, PPS.
        ppsPanel.setLayout(new java.awt.BorderLayout());

        ppsImage.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        ppsImage.setLayout(new java.awt.BorderLayout());

        ppsPanel.add(ppsImage, java.awt.BorderLayout.CENTER);

        ppsFooter.setBorder(javax.swing.BorderFactory.createTitledBorder(
                        null, "Freely available at :",
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION,
                        new java.awt.Font("Arial", java.awt.Font.BOLD, 14)));
        ppsFooter.setMaximumSize(new java.awt.Dimension(32767, 70));
        ppsFooter.setMinimumSize(new java.awt.Dimension(100, 60));
        ppsFooter.setPreferredSize(new java.awt.Dimension(100, 60));
        ppsFooter.setLayout(new javax.swing.BoxLayout(ppsFooter, BoxLayout.LINE_AXIS));

        ppsLink.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
        ppsLink.setText("<html><a href=\"http://pps.labtools.example\">http://pps.labtools.example</a></html>");
        ppsLink.addActionListener(new PpsLinkListener(this)
        );
        ppsFooter.add(ppsLink);

        ppsPanel.add(ppsFooter, java.awt.BorderLayout.SOUTH);

        tabbedPane.addTab("PPS", ppsPanel);

        // Tab 5, PhosSNP, with the same spelling in its tab title and image file name.
        phosSnpPanel.setLayout(new java.awt.BorderLayout());

        phosSnpImage.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        phosSnpImage.setLayout(new java.awt.BorderLayout());

        phosSnpPanel.add(phosSnpImage, java.awt.BorderLayout.CENTER);

        phosSnpFooter.setBorder(javax.swing.BorderFactory.createTitledBorder(
                        null, "Freely available at :",
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION,
                        new java.awt.Font("Arial", java.awt.Font.BOLD, 14)));
        phosSnpFooter.setMaximumSize(new java.awt.Dimension(32767, 70));
        phosSnpFooter.setMinimumSize(new java.awt.Dimension(100, 60));
        phosSnpFooter.setPreferredSize(new java.awt.Dimension(100, 60));
        phosSnpFooter.setLayout(new javax.swing.BoxLayout(phosSnpFooter, BoxLayout.LINE_AXIS));

        phosSnpLink.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
        phosSnpLink.setText("<html><a href=\"http://phossnp.labtools.example\">http://phossnp.labtools.example</a></html>");
        phosSnpLink.addActionListener(new PhosSnpLinkListener(this)
        );
        phosSnpFooter.add(phosSnpLink);

        phosSnpPanel.add(phosSnpFooter, java.awt.BorderLayout.SOUTH);

        tabbedPane.addTab("PhosSNP", phosSnpPanel);

        // Tab 6, MiCroKit, whose tab title and image path share the same mixed case.
        microKitPanel.setLayout(new java.awt.BorderLayout());

        microKitImage.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        microKitImage.setLayout(new java.awt.BorderLayout());

        microKitPanel.add(microKitImage, java.awt.BorderLayout.CENTER);

        microKitFooter.setBorder(javax.swing.BorderFactory.createTitledBorder(
                        null, "Freely available at :",
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION,
                        new java.awt.Font("Arial", java.awt.Font.BOLD, 14)));
        microKitFooter.setMaximumSize(new java.awt.Dimension(32767, 70));
        microKitFooter.setMinimumSize(new java.awt.Dimension(100, 60));
        microKitFooter.setPreferredSize(new java.awt.Dimension(100, 60));
        microKitFooter.setLayout(new javax.swing.BoxLayout(microKitFooter, BoxLayout.LINE_AXIS));

        microKitLink.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
        microKitLink.setText("<html><a href=\"http://microkit.labtools.example\">http://microkit.labtools.example</a></html>");
        // MicroKitLinkListener is the class that reacts to this button; its name differs in case
        // from the tab title.
        microKitLink.addActionListener(new MicroKitLinkListener(this)
        );
        microKitFooter.add(microKitLink);

        microKitPanel.add(microKitFooter, java.awt.BorderLayout.SOUTH);

        tabbedPane.addTab("MiCroKit", microKitPanel);

        // Tab 7, CCD.
        ccdPanel.setLayout(new java.awt.BorderLayout());

        ccdImage.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        ccdImage.setLayout(new java.awt.BorderLayout());

        ccdPanel.add(ccdImage, java.awt.BorderLayout.CENTER);

        ccdFooter.setBorder(javax.swing.BorderFactory.createTitledBorder(
                        null, "Freely available at :",
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION,
                        new java.awt.Font("Arial", java.awt.Font.BOLD, 14)));
        ccdFooter.setMaximumSize(new java.awt.Dimension(32767, 70));
        ccdFooter.setMinimumSize(new java.awt.Dimension(100, 60));
        ccdFooter.setPreferredSize(new java.awt.Dimension(100, 60));
        ccdFooter.setLayout(new javax.swing.BoxLayout(ccdFooter, BoxLayout.LINE_AXIS));

        ccdLink.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
        ccdLink.setText("<html><a href=\"http://ccd.labtools.example\">http://ccd.labtools.example</a></html>");
        ccdLink.addActionListener(new CcdLinkListener(this)
        );
        ccdFooter.add(ccdLink);

        ccdPanel.add(ccdFooter, java.awt.BorderLayout.SOUTH);

        tabbedPane.addTab("CCD", ccdPanel);

        // Tab 8, SNO.
        snoPanel.setLayout(new java.awt.BorderLayout());

        snoImage.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        snoImage.setLayout(new java.awt.BorderLayout());

        snoPanel.add(snoImage, java.awt.BorderLayout.CENTER);

        snoFooter.setBorder(javax.swing.BorderFactory.createTitledBorder(
                        null, "Freely available at :",
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION,
                        new java.awt.Font("Arial", java.awt.Font.BOLD, 14)));
        snoFooter.setMaximumSize(new java.awt.Dimension(32767, 70));
        snoFooter.setMinimumSize(new java.awt.Dimension(100, 60));
        snoFooter.setPreferredSize(new java.awt.Dimension(100, 60));
        snoFooter.setLayout(new javax.swing.BoxLayout(snoFooter, BoxLayout.LINE_AXIS));

        snoLink.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
        snoLink.setText("<html><a href=\"http://sno.labtools.example\">http://sno.labtools.example</a></html>");
        snoLink.addActionListener(new SnoLinkListener(this)
        );
        snoFooter.add(snoLink);

        snoPanel.add(snoFooter, java.awt.BorderLayout.SOUTH);

        tabbedPane.addTab("SNO", snoPanel);

        // Tab 9, YNO2.
        yno2Panel.setLayout(new java.awt.BorderLayout());

        yno2Image.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        yno2Image.setLayout(new java.awt.BorderLayout());

        yno2Panel.add(yno2Image, java.awt.BorderLayout.CENTER);

        yno2Footer.setBorder(javax.swing.BorderFactory.createTitledBorder(
                        null, "Freely available at :",
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION,
                        new java.awt.Font("Arial", java.awt.Font.BOLD, 14)));
        yno2Footer.setMaximumSize(new java.awt.Dimension(32767, 70));
        yno2Footer.setMinimumSize(new java.awt.Dimension(100, 60));
        yno2Footer.setPreferredSize(new java.awt.Dimension(100, 60));
        yno2Footer.setLayout(new javax.swing.BoxLayout(yno2Footer, BoxLayout.LINE_AXIS));

        yno2Link.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
        yno2Link.setText("<html><a href=\"http://yno2.labtools.example\">http://yno2.labtools.example</a></html>");
        // Yno2LinkListener hands BrowserUtil the same address that this button displays.
        yno2Link.addActionListener(new Yno2LinkListener(this)
        );
        yno2Footer.add(yno2Link);

        yno2Panel.add(yno2Footer, java.awt.BorderLayout.SOUTH);

        tabbedPane.addTab("YNO2", yno2Panel);

        // Tab 10, iGPS. A caller passing 10 lands here, after all ten tabs before it have been
        // built.
        igpsPanel.setLayout(new java.awt.BorderLayout());

        igpsImage.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        igpsImage.setLayout(new java.awt.BorderLayout());

        igpsPanel.add(igpsImage, java.awt.BorderLayout.CENTER);

        igpsFooter.setBorder(javax.swing.BorderFactory.createTitledBorder(
                        null, "Freely available at :",
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION,
                        new java.awt.Font("Arial", java.awt.Font.BOLD, 14)));
        igpsFooter.setMaximumSize(new java.awt.Dimension(32767, 70));
        igpsFooter.setMinimumSize(new java.awt.Dimension(100, 60));
        igpsFooter.setPreferredSize(new java.awt.Dimension(100, 60));
        igpsFooter.setLayout(new javax.swing.BoxLayout(igpsFooter, BoxLayout.LINE_AXIS));

        igpsLink.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
        igpsLink.setText("<html><a href=\"http://igps.labtools.example\">http://igps.labtools.example</a></html>");
        // IgpsLinkListener carries its own copy of the address shown above, so the two are not
        // derived from each other.
        igpsLink.addActionListener(new IgpsLinkListener(this)
        );
        igpsFooter.add(igpsLink);

        igpsPanel.add(igpsFooter, java.awt.BorderLayout.SOUTH);

        tabbedPane.addTab("iGPS", igpsPanel);

        // Tab 11, CPLA.
        cplaPanel.setLayout(new java.awt.BorderLayout());

        cplaImage.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        cplaImage.setLayout(new java.awt.BorderLayout());

        cplaPanel.add(cplaImage, java.awt.BorderLayout.CENTER);

        cplaFooter.setBorder(javax.swing.BorderFactory.createTitledBorder(
                        null, "Freely available at :",
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION,
                        new java.awt.Font("Arial", java.awt.Font.BOLD, 14)));
        cplaFooter.setMaximumSize(new java.awt.Dimension(32767, 70));
        cplaFooter.setMinimumSize(new java.awt.Dimension(100, 60));
        cplaFooter.setPreferredSize(new java.awt.Dimension(100, 60));
        cplaFooter.setLayout(new javax.swing.BoxLayout(cplaFooter, BoxLayout.LINE_AXIS));

        cplaLink.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
        cplaLink.setText("<html><a href=\"http://cpla.labtools.example\">http://cpla.labtools.example</a></html>");
        // CplaLinkListener repeats this button's address in its own code.
        cplaLink.addActionListener(new CplaLinkListener(this)
        );
        cplaFooter.add(cplaLink);

        cplaPanel.add(cplaFooter, java.awt.BorderLayout.SOUTH);

        tabbedPane.addTab("CPLA", cplaPanel);

        // Tab 12, POLO.
        poloPanel.setLayout(new java.awt.BorderLayout());

        poloImage.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        poloImage.setLayout(new java.awt.BorderLayout());

        poloPanel.add(poloImage, java.awt.BorderLayout.CENTER);

        poloFooter.setBorder(javax.swing.BorderFactory.createTitledBorder(
                        null, "Freely available at :",
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION,
                        new java.awt.Font("Arial", java.awt.Font.BOLD, 14)));
        poloFooter.setMaximumSize(new java.awt.Dimension(32767, 70));
        poloFooter.setMinimumSize(new java.awt.Dimension(100, 60));
        poloFooter.setPreferredSize(new java.awt.Dimension(100, 60));
        poloFooter.setLayout(new javax.swing.BoxLayout(poloFooter, BoxLayout.LINE_AXIS));

        poloLink.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
        poloLink.setText("<html><a href=\"http://polo.labtools.example\">http://polo.labtools.example</a></html>");
        // PoloLinkListener repeats this button's address in its own code.
        poloLink.addActionListener(new PoloLinkListener(this)
        );
        poloFooter.add(poloLink);

        poloPanel.add(poloFooter, java.awt.BorderLayout.SOUTH);

        tabbedPane.addTab("POLO", poloPanel);

        // Tab 13, ARM.
        armPanel.setLayout(new java.awt.BorderLayout());

        armImage.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        armImage.setLayout(new java.awt.BorderLayout());

        armPanel.add(armImage, java.awt.BorderLayout.CENTER);

        armFooter.setBorder(javax.swing.BorderFactory.createTitledBorder(
                        null, "Freely available at :",
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION,
                        new java.awt.Font("Arial", java.awt.Font.BOLD, 14)));
        armFooter.setMaximumSize(new java.awt.Dimension(32767, 70));
        armFooter.setMinimumSize(new java.awt.Dimension(100, 60));
        armFooter.setPreferredSize(new java.awt.Dimension(100, 60));
        armFooter.setLayout(new javax.swing.BoxLayout(armFooter, BoxLayout.LINE_AXIS));

        armLink.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
        armLink.setText("<html><a href=\"http://arm.labtools.example\">http://arm.labtools.example</a></html>");
        armLink.addActionListener(new ArmLinkListener(this)
        );
        armFooter.add(armLink);

        armPanel.add(armFooter, java.awt.BorderLayout.SOUTH);

        tabbedPane.addTab("ARM", armPanel);

        // Tab 14, MBA.
        mbaPanel.setLayout(new java.awt.BorderLayout());

        mbaImage.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        mbaImage.setLayout(new java.awt.BorderLayout());

        mbaPanel.add(mbaImage, java.awt.BorderLayout.CENTER);

        mbaFooter.setBorder(javax.swing.BorderFactory.createTitledBorder(
                        null, "Freely available at :",
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION,
                        new java.awt.Font("Arial", java.awt.Font.BOLD, 14)));
        mbaFooter.setMaximumSize(new java.awt.Dimension(32767, 70));
        mbaFooter.setMinimumSize(new java.awt.Dimension(100, 60));
        mbaFooter.setPreferredSize(new java.awt.Dimension(100, 60));
        mbaFooter.setLayout(new javax.swing.BoxLayout(mbaFooter, BoxLayout.LINE_AXIS));

        mbaLink.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
        mbaLink.setText("<html><a href=\"http://mba.labtools.example\">http://mba.labtools.example</a></html>");
        mbaLink.addActionListener(new MbaLinkListener(this)
        );
        mbaFooter.add(mbaLink);

        mbaPanel.add(mbaFooter, java.awt.BorderLayout.SOUTH);

        tabbedPane.addTab("MBA", mbaPanel);

        // Tab 15, titled GPS-Lipid, is the last tab; with sixteen tabs in all, 15 is the highest
        // index a caller may pass.
        lipidPanel.setLayout(new java.awt.BorderLayout());

        lipidImage.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        lipidImage.setLayout(new java.awt.BorderLayout());

        lipidPanel.add(lipidImage, java.awt.BorderLayout.CENTER);

        lipidFooter.setBorder(javax.swing.BorderFactory.createTitledBorder(
                        null, "Freely available at :",
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION,
                        new java.awt.Font("Arial", java.awt.Font.BOLD, 14)));
        lipidFooter.setMaximumSize(new java.awt.Dimension(32767, 70));
        lipidFooter.setMinimumSize(new java.awt.Dimension(100, 60));
        lipidFooter.setPreferredSize(new java.awt.Dimension(100, 60));
        lipidFooter.setLayout(new javax.swing.BoxLayout(lipidFooter, BoxLayout.LINE_AXIS));

        lipidLink.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 14));
        lipidLink.setText("<html><a href=\"http://lipid.labtools.example\">http://lipid.labtools.example</a></html>");
        lipidLink.addActionListener(new LipidLinkListener(this)
        );
        lipidFooter.add(lipidLink);

        lipidPanel.add(lipidFooter, java.awt.BorderLayout.SOUTH);

        tabbedPane.addTab("GPS-Lipid", lipidPanel);

        // The tabbed pane is the only thing added to the content pane, so it fills the whole
        // dialog.
        getContentPane().add(tabbedPane, java.awt.BorderLayout.CENTER);

        tabbedPane.getAccessibleContext().setAccessibleName("");
        tabbedPane.getAccessibleContext().setAccessibleDescription("");

        // pack sizes the dialog to the tabbed pane's preferred size, which the standard tab UI
        // takes as the largest preferred size among the sixteen panels, plus the tab strip and
        // window insets. It also makes the dialog displayable without showing it.
        pack();
        
        // Runs last, on the fully built tabbed pane. Values from -1 to 15 are accepted: -1 clears
        // the selection, 0 opens GPS, and 3 opens GPS-SUMO. Any other value makes JTabbedPane
        // throw IndexOutOfBoundsException, so the constructor fails and the caller receives no
        // dialog.
        tabbedPane.setSelectedIndex(index);
    }
}
