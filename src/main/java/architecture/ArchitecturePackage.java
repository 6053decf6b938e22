/*
 * Builds the architecture metamodel in code when the class loads: an abstract Element with three
 * string attributes and an unbounded containment list "elements", seven concrete subclasses of
 * Element, and single-valued "source" and "target" references on Connector. Field initializers run
 * after the EPackageImpl constructor and before the rest of the constructor body, so every helper
 * can already add to getEClassifiers. The package's own factory builds Model objects for
 * ArchitectureModel and hands every other class to the default EFactoryImpl.
 */
package architecture;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The architecture metamodel, built at run time and registered by its nsURI. Every class but
 * ArchitectureModel stays dynamic.
 */
public class ArchitecturePackage extends EPackageImpl {

	public static final String eNS_URI = "http:///architecture.ecore";

	public static final ArchitecturePackage eINSTANCE = new ArchitecturePackage();

	/**
	 * Created first, while this field is still null, so eClass gives Element no supertype; every
	 * class created after it inherits from it.
	 */
	private final EClass element = eClass("Element", true);

	/**
	 * Each attribute is a string feature of Element, so every concrete class inherits all three.
	 */
	private final EAttribute name = attribute("name"), replicated = attribute("replicated"),
			label = attribute("label");

	private final EClass architectureModel = eClass("ArchitectureModel", false),
			architecture = eClass("Architecture", false), iface = eClass("Interface", false),
			primitive = eClass("Primitive", false), algorithm = eClass("Algorithm", false),
			input = eClass("Input", false), output = eClass("Output", false),
			connector = eClass("Connector", false);

	private ArchitecturePackage() {
		// The factory chooses by class name: an EClass named "ArchitectureModel" yields a Model,
		// so such roots can be cast to the ArchitectureModel interface.
		super(eNS_URI, new EFactoryImpl() {
			@Override
			public EObject create(EClass eClass) {
				return "ArchitectureModel".equals(eClass.getName()) ? new Model(eClass) : super.create(eClass);
			}
		});
		setName("architecture");
		setNsURI(eNS_URI);
		setNsPrefix("architecture");
		// Containment on Element itself, so any element can hold child elements of any kind;
		// source and target are plain cross references.
		reference(element, "elements", true);
		reference(connector, "source", false);
		reference(connector, "target", false);
	}

	private EClass eClass(String className, boolean isAbstract) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(className);
		eClass.setAbstract(isAbstract);
		// Only Element is left without a supertype, because its own field is still null while it
		// is being created.
		if (element != null) {
			eClass.getESuperTypes().add(element);
		}
		getEClassifiers().add(eClass);
		return eClass;
	}

	private EAttribute attribute(String featureName) {
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setEType(EcorePackage.Literals.ESTRING);
		return feature(element, attribute, featureName);
	}

	private void reference(EClass owner, String featureName, boolean containment) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setEType(element);
		reference.setContainment(containment);
		// -1 makes the containment list unbounded; the cross references hold at most one element.
		reference.setUpperBound(containment ? -1 : 1);
		feature(owner, reference, featureName);
	}

	private <F extends EStructuralFeature> F feature(EClass owner, F feature, String featureName) {
		feature.setName(featureName);
		owner.getEStructuralFeatures().add(feature);
		return feature;
	}

	public EClass getArchitectureModel() {
		return architectureModel;
	}

	public EClass getArchitecture() {
		return architecture;
	}

	public EClass getInterface() {
		return iface;
	}

	public EClass getPrimitive() {
		return primitive;
	}

	public EClass getAlgorithm() {
		return algorithm;
	}

	public EClass getInput() {
		return input;
	}

	public EClass getOutput() {
		return output;
	}

	public EClass getConnector() {
		return connector;
	}

	public EAttribute getElement_Name() {
		return name;
	}

	public EAttribute getElement_Replicated() {
		return replicated;
	}

	public EAttribute getElement_Label() {
		return label;
	}

	/**
	 * A dynamic object that also implements ArchitectureModel, so model roots keep their dynamic
	 * features but can be typed by the Java interface.
	 */
	private static class Model extends DynamicEObjectImpl implements ArchitectureModel {
		Model(EClass eClass) {
			super(eClass);
		}
	}
}
