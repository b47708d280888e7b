// Stands in for a renamed DI-library internal (base.InstanceProvider): a source of instances (the code only holds one).
package base

interface InstanceProvider
