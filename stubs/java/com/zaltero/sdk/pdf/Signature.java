// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox
// (and Bouncy Castle for the CMS signature data).
package com.zaltero.sdk.pdf;

import android.graphics.Bitmap;

import com.zaltero.sdk.b_2;
import com.zaltero.sdk.pdf.interform.Field;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceDictionary;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.PDSignature;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Calendar;

// A signature field
public class Signature {
    final Field field;
    private Bitmap bitmap;

    public Signature(Field field) {
        this.field = field;
    }

    // Is signed
    public boolean g() {
        return field.getDict().getDictionaryObject(COSName.V) instanceof COSDictionary;
    }

    // The image the field shows once signed
    public void a(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    // Signs the document into destPath with the key and certificate of a PKCS#12 file
    public void a(PDFDoc doc, String destPath, String certPath, byte[] password) {
        try (InputStream in = new FileInputStream(certPath); OutputStream out = new FileOutputStream(destPath)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            char[] pw = new String(password).toCharArray();
            store.load(in, pw);
            String alias = store.aliases().nextElement();
            PrivateKey key = (PrivateKey) store.getKey(alias, pw);
            Certificate[] chain = store.getCertificateChain(alias);
            PDDocument document = doc.document;
            PDSignatureField signatureField = null;
            for (PDField f : document.getDocumentCatalog().getAcroForm().getFieldTree()) {
                if (f.getCOSObject() == field.getDict())
                    signatureField = (PDSignatureField) f;
            }
            PDSignature signature = new PDSignature();
            signature.setFilter(PDSignature.FILTER_ADOBE_PPKLITE);
            signature.setSubFilter(PDSignature.SUBFILTER_ADBE_PKCS7_DETACHED);
            signature.setSignDate(Calendar.getInstance());
            signatureField.setValue(signature);
            // PDFBox empties the rect of a field it signs without a visual signature: the field keeps its place
            PDRectangle rect = signatureField.getWidgets().get(0).getRectangle();
            document.addSignature(signature, content -> {
                try {
                    CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
                    generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                            .build(new JcaContentSignerBuilder("SHA256with" + (key.getAlgorithm().equals("EC") ? "ECDSA" : key.getAlgorithm())).build(key),
                                    new X509CertificateHolder(chain[0].getEncoded())));
                    generator.addCertificates(new JcaCertStore(Arrays.asList(chain)));
                    return generator.generate(new CMSProcessableByteArray(content.readAllBytes()), false).getEncoded();
                } catch (Exception e) {
                    throw new IOException(e);
                }
            });
            signatureField.getWidgets().get(0).setRectangle(rect);
            if (bitmap != null)
                drawImage(document, signatureField.getWidgets().get(0), bitmap);
            document.saveIncremental(out);
        } catch (Exception e) {
            throw new b_2(1, e.getMessage());
        }
    }

    // Verifies the signature over the file of doc: 0 altered or unreadable, 1 valid with a trusted
    // certificate, 2 valid with a certificate not trusted
    public int a(PDFDoc doc, TrustedCertStoreCallback trusted) {
        try {
            PDSignature signature = new PDSignature((COSDictionary) field.getDict().getDictionaryObject(COSName.V));
            byte[] file = Files.readAllBytes(Paths.get(doc.getPath()));
            CMSSignedData data = new CMSSignedData(new CMSProcessableByteArray(signature.getSignedContent(file)), signature.getContents(file));
            SignerInformation signer = data.getSignerInfos().getSigners().iterator().next();
            X509CertificateHolder cert = (X509CertificateHolder) data.getCertificates().getMatches(signer.getSID()).iterator().next();
            if (!signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(cert)))
                return 0;
            return trusted != null && trusted.a(cert.getEncoded()) ? 1 : 2;
        } catch (Exception e) {
            return 0;
        }
    }

    // A bitmap as an image of the document
    static PDImageXObject image(PDDocument document, Bitmap bitmap) throws IOException {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BufferedImage image = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, bitmap.getWidth(), bitmap.getHeight(), pixels, 0, bitmap.getWidth());
        return LosslessFactory.createFromImage(document, image);
    }

    // Draws a bitmap as the normal appearance of a widget
    static void drawImage(PDDocument document, PDAnnotationWidget widget, Bitmap bitmap) throws IOException {
        PDImageXObject xobject = image(document, bitmap);
        PDRectangle rect = widget.getRectangle();
        PDAppearanceStream stream = new PDAppearanceStream(document);
        stream.setBBox(new PDRectangle(rect.getWidth(), rect.getHeight()));
        stream.setResources(new PDResources());
        try (PDPageContentStream content = new PDPageContentStream(document, stream)) {
            content.drawImage(xobject, 0, 0, rect.getWidth(), rect.getHeight());
        }
        PDAppearanceDictionary appearance = new PDAppearanceDictionary();
        appearance.setNormalAppearance(stream);
        widget.setAppearance(appearance);
        widget.getCOSObject().setNeedToBeUpdated(true);
    }
}
